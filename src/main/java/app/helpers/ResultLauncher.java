package app.helpers;

import android.content.Intent;

import androidx.activity.result.c_2;
import androidx.activity.result.d_2;

import contract.ResultContract;
import contract.StartForResultContract;

/**
 * Wraps a contract-based launcher. The result handler is bound once at construction, but the
 * callback behind it can be swapped.
 */
public class ResultLauncher<Input, Result> {

    private final d_2<Input> launcher;
    private ResultCallback<Result> callback;

    private ResultLauncher(c_2 c, ResultContract<Input, Result> type,
                           ResultCallback<Result> callback) {
        this.callback = callback;
        launcher = c.w(type, this::dispatchResult);
    }

    /**
     * Reads the field when the result arrives, so the most recently set callback gets it. With no
     * callback set, the result is dropped.
     */
    private void dispatchResult(Result output) {
        if (this.callback != null)
            this.callback.onResult(output);
    }

    public static ResultLauncher<Intent, androidx.activity.result.a_2> createForIntent(c_2 activity) {
        return ResultLauncher.create(activity, new StartForResultContract());
    }

    public static <Input, Result> ResultLauncher<Input, Result> create(final c_2 activity,
                                                                       final ResultContract<Input, Result> type,
                                                                       final ResultCallback<Result> callback) {
        return new ResultLauncher<>(activity, type, callback);
    }

    public static <Input, Result> ResultLauncher<Input, Result> create(final c_2 activity,
                                                                       final ResultContract<Input, Result> type) {
        return create(activity, type, null);
    }

    /**
     * A null callback keeps the one already set, so later results still reach it.
     */
    public void launch(Input input, final ResultCallback<Result> callback) {
        if (callback != null)
            this.callback = callback;

        launcher.a(input);
    }

    public interface ResultCallback<O> {
        void onResult(O result);
    }
}
