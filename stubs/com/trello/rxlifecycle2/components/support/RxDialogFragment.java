// Stand-in for RxLifecycle2's RxDialogFragment: the app uses it only as a support DialogFragment.
package com.trello.rxlifecycle2.components.support;

import android.support.v4.app.DialogFragment;

public abstract class RxDialogFragment extends DialogFragment {
}
