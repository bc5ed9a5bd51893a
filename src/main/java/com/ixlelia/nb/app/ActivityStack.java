/*
 * Keeps a process-wide record of FragmentActivity instances: push adds one to a lazily created
 * static Stack, and removeActivity takes one out and finishes it, both reached through the lazily
 * built singleton.
 */
package com.ixlelia.nb.app;

import android.support.v4.app.FragmentActivity;

import java.util.Stack;

public class ActivityStack {
	//activity stack manager
	private static ActivityStack sInstance;
	private static Stack<FragmentActivity> activityStack;

	private ActivityStack() {

	}

	public static ActivityStack getInstance() {
		if (sInstance == null) {
			sInstance = new ActivityStack();
		}
		return sInstance;
	}

	public void push(FragmentActivity fragmentActivity) {
		// 初始化栈
		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		// 将当前Activity推入栈中
		activityStack.add(fragmentActivity);
	}

	public void removeActivity(FragmentActivity fragmentActivity) {
		if (fragmentActivity != null) {
			// A null argument is ignored; remove drops only the first equal entry, and the
			// activity is finished even if it was never pushed.
			activityStack.remove(fragmentActivity);
			fragmentActivity.finish();
		}
	}
}
