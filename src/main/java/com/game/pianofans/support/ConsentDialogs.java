package com.game.pianofans.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog whose content is a data-bound layout, filled in by a ConsentCallback.
 */
public class ConsentDialogs<B extends ViewDataBinding> implements DialogInterface.OnCancelListener {
    private final Context context;
    private final int layout;
    private final Dialog dialog;
    private ConsentCallback<B> callback;
    private boolean bound;

    private ConsentDialogs(Context context, int theme, int layout, boolean cancelable,
                           ConsentCallback<B> callback) {
        this.context = context;
        this.layout = layout;
        this.callback = callback;
        dialog = new Dialog(context, theme);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
    }

    public static <B extends ViewDataBinding> ConsentDialogs<B> create(Context ctx, int theme, int layout) {
        return new ConsentDialogs<>(ctx, theme, layout, true, null);
    }

    public static <B extends ViewDataBinding> ConsentDialogs<B> create(Context ctx, int theme, int layout,
                                                                       boolean cancelable, ConsentCallback<B> cb) {
        return new ConsentDialogs<>(ctx, theme, layout, cancelable, cb);
    }

    /**
     * Opens the dialog, binding it through its callback first if that has not been done.
     */
    public void show() {
        if (!bound) bind();
        dialog.show();
    }

    /**
     * Binds the dialog through cb, kept for later cancels, without opening it.
     */
    public void show(ConsentCallback<B> cb) {
        callback = cb;
        bind();
    }

    // Each bind inflates the layout anew, so a reused dialog starts from fresh views.
    private void bind() {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
        dialog.setContentView(binding.getRoot());
        if (callback != null) callback.bind(dialog, binding);
        bound = true;
    }

    @Override
    public void onCancel(DialogInterface d) {
        if (callback != null) callback.onCancel(d);
    }

    /**
     * Fills the dialog's binding and hears its cancel.
     */
    public abstract static class ConsentCallback<B> {
        public abstract void bind(DialogInterface d, B binding);

        public void onCancel(DialogInterface d) {
        }
    }
}
