/*
 * A headless fragment turns the system delete-confirmation dialog into a blocking call.
 * confirmDelete stores the new helper in a static slot, posts its add transaction to the main
 * thread, then blocks on a one-count latch. Once created, the fragment launches MediaStore's
 * delete request for its uris. The result callback records whether the user answered RESULT_OK,
 * removes the fragment and releases the latch, so confirmDelete returns that answer. Being
 * synchronized, only one request is pending at a time.
 */
package dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.concurrent.CountDownLatch;

// Asks the user (Android 11+) to let the app delete media files it does not own, and waits for the answer:
// called off the main thread by BrowserUtils.deleteFilesInBackground.
public class DeleteRequestHelper extends Fragment {
    /**
     * A fragment recreated by the system is a new instance whose latch nobody awaits. onAnswer
     * therefore delivers the answer to this static helper instead.
     */
    private static DeleteRequestHelper waiting;
    private final CountDownLatch answered = new CountDownLatch(1);
    private boolean approved;
    private List<Uri> uris;
    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), result -> onAnswer(result.getResultCode()));

    public static synchronized boolean confirmDelete(FragmentManager fragmentManager, List<Uri> uris) throws InterruptedException {
        DeleteRequestHelper helper = new DeleteRequestHelper();
        helper.uris = uris;
        waiting = helper;
        new Handler(Looper.getMainLooper()).post(() ->
                fragmentManager.beginTransaction().add(helper, "deleteRequest").commitAllowingStateLoss());
        // Must not run on the main thread: the add transaction posted above runs there and could
        // never execute while this waits.
        helper.answered.await();
        return helper.approved;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation launches the request, so a recreated fragment does not show the
        // dialog a second time.
        if (savedInstanceState == null) launcher.launch(new IntentSenderRequest.Builder(
                MediaStore.createDeleteRequest(requireContext().getContentResolver(), uris).getIntentSender()).build());
    }

    private void onAnswer(int resultCode) {
        DeleteRequestHelper target = waiting != null ? waiting : this;
        target.approved = resultCode == Activity.RESULT_OK;
        // Removes the fragment that received the result, while the answer and the latch go to the
        // waiting helper.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        target.answered.countDown();
    }
}
