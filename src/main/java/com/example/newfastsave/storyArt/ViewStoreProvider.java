/*
 * Zero-argument Kotlin function that gives ViewModelLazy the activity's ViewModelStore, so the
 * StoryAllSavedViewModel it creates is kept in that store and reused across configuration changes
 * for as long as the store lives.
 */
package com.example.newfastsave.storyArt;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
