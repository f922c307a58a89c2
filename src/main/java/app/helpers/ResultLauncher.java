/*
 * Wraps an AndroidX activity-result registration so a result reaches a callback given either when
 * the launcher is created or on each launch call. The constructor registers dispatchResult as the
 * result handler, so a launcher must be created while the caller still allows registration, before
 * it reaches the STARTED state.
 */
package app.helpers;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class ResultLauncher<Input, Result> {

    private final ActivityResultLauncher<Input> launcher;
    private ResultCallback<Result> callback;

    private ResultLauncher(ActivityResultCaller c, ActivityResultContract<Input, Result> type,
                           ResultCallback<Result> callback) {
        this.callback = callback;
        launcher = c.registerForActivityResult(type, this::dispatchResult);
    }

    /**
     * Results that arrive while no callback is set are dropped.
     */
    private void dispatchResult(Result output) {
        if (this.callback != null)
            this.callback.onResult(output);
    }

    /**
     * Created without a callback, so the caller must pass one to launch to see the result.
     */
    public static ResultLauncher<Intent, ActivityResult> createForIntent(ActivityResultCaller activity) {
        return ResultLauncher.create(activity, new ActivityResultContracts.StartActivityForResult());
    }

    public static <Input, Result> ResultLauncher<Input, Result> create(final ActivityResultCaller activity,
                                                                       final ActivityResultContract<Input, Result> type,
                                                                       final ResultCallback<Result> callback) {
        return new ResultLauncher<>(activity, type, callback);
    }

    public static <Input, Result> ResultLauncher<Input, Result> create(final ActivityResultCaller activity,
                                                                       final ActivityResultContract<Input, Result> type) {
        return create(activity, type, null);
    }

    public void launch(Input input, final ResultCallback<Result> callback) {
        // A null callback keeps the previous one; a non-null one replaces it for this and all
        // later results.
        if (callback != null)
            this.callback = callback;

        launcher.launch(input);
    }

    public interface ResultCallback<O> {
        void onResult(O result);
    }
}
