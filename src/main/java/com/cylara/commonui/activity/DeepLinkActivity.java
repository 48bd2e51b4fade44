package com.cylara.commonui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cylara.commonui.components.ui.main.helper.DeepLinkAction;
import com.cylara.commonui.components.ui.main.helper.DeepLinkHelper;

import app.core.manager.NavigationManager;
import app.logging.Log2;

/**
 * The trampoline for deep links and for leaving the app. An intent with the "exit" extra closes the
 * app's task. A deep link (regular or Branch) is handed to the launcher with its data, so the app
 * starts, loads its config and then opens the link; an intent without data just starts the app.
 */
public abstract class DeepLinkActivity extends Activity {
    private static final String TAG = "DeepLinkActivity";
    private static final String EXTRA_EXIT = "exit";

    /**
     * The intent that closes the app through this trampoline.
     */
    public static Intent createExitIntent(Context context) {
        Intent intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getDeepLinkActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_EXIT, true);
        return intent;
    }

    /**
     * Called once the intent has been logged, before it is handled.
     */
    protected abstract void onLogReady();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Log2.debug(TAG, "[onCreate] #deepLink; intent: %s", intent);
        onLogReady();
        if (intent.getBooleanExtra(EXTRA_EXIT, false)) {
            finishAffinity();
            return;
        }
        DeepLinkAction action = DeepLinkHelper.INSTANCE.handleIntent(this, intent);
        if (action == DeepLinkAction.Exit.INSTANCE) {
            finishAffinity();
            return;
        }
        Intent launch = new Intent(this, NavigationManager.getInstance().getClassProvider().getLaunchActivityClass());
        if (action instanceof DeepLinkAction.LinkAction) {
            // The helper has already marked the intent (Branch extra, resolved data) in place.
            launch.setData(intent.getData());
            if (intent.getExtras() != null) {
                launch.putExtras(intent.getExtras());
            }
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launch);
        finish();
    }
}
