/*
 * Connects the consent dialog's layout to its two button handlers. It holds the activity and the
 * continuation, which those handlers reach through this callback.
 */
package com.game.pianofans;

import android.content.DialogInterface;

import app.databinding.layout.DialogConsentBinding;
import com.game.pianofans.support.ConsentDialogs;

class ConsentDialogCallback extends ConsentDialogs.ConsentCallback<DialogConsentBinding> {final MainActivity owner;

    final Runnable continuation;

    ConsentDialogCallback(MainActivity owner, Runnable continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public void bind(DialogInterface dialog, DialogConsentBinding binding) {
        // The dialog passed in here is the one each listener dismisses after its action.
        binding.accept.setOnClickListener(new ConsentAcceptListener(this, dialog));
        binding.decline.setOnClickListener(new ConsentDeclineListener(this, dialog));
    }
}
