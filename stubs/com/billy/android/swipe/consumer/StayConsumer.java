package com.billy.android.swipe.consumer;

import com.billy.android.swipe.SwipeConsumer;

/** Stand-in for SmartSwipe's StayConsumer: a swipe that moves nothing and only reports its direction. */
public class StayConsumer extends SwipeConsumer {
}
