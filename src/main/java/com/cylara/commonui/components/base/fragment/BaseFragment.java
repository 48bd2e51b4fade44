/*
 * Base fragment that injects dependencies on attach, records why it was opened, and owns two
 * containers of Rx subscriptions that are disposed when it is destroyed. Callers build the
 * arguments Bundle with createArguments or the with helpers, which write string keys. onCreate
 * then reads the open_reason key back into an OpenReason through readOpenReason. Subscriptions
 * added through getLegacyTracker or getDisposables live until onDestroy.
 */
package com.cylara.commonui.components.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import disposables.DisposableContainer;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {

    private OpenReason openReason;

    /**
     * For handling all the subscriber in the fragments that need to be disposed properly...
     */
    @Deprecated
    private final CompositeDisposable legacyTracker = new CompositeDisposable();

    protected final DisposableContainer disposables = new DisposableContainer();

    /**
     * Each constant carries the string stored in the arguments; find maps that string back and
     * throws IllegalStateException for any string other than the three keys.
     */
    public enum OpenReason {
        NAVIGATION("navigation"),
        DEEP_LINK("deep_link"),
        UNDEFINED("undefined");

        public final String key;

        OpenReason(String key) {
            this.key = key;
        }

        public static OpenReason find(String value) {
            switch (value) {
                case "navigation":
                    return NAVIGATION;
                case "deep_link":
                    return DEEP_LINK;
                case "undefined":
                    return UNDEFINED;
                default:
                    throw new IllegalStateException("Unexpected value: " + value);
            }
        }
    }

    /**
     * Writes into the given bundle and returns that same bundle, so calls can be chained;
     * arguments must not be null.
     */
    public static Bundle withMenuId(Bundle arguments, String menuId) {
        arguments.putString("fragment_menu_id", menuId);
        return arguments;
    }

    public static Bundle withOpenReason(Bundle arguments, OpenReason openReason) {
        arguments.putString("open_reason", openReason.key);
        return arguments;
    }

    /**
     * A null bundle or a missing key gives UNDEFINED, and a stored key such as deep_link gives
     * DEEP_LINK; an unknown string makes find throw.
     */
    private static OpenReason readOpenReason(Bundle arguments) {
        if (arguments == null) {
            return OpenReason.UNDEFINED;
        } else {
            final String value = arguments.getString("open_reason");
            if (value == null) {
                return OpenReason.UNDEFINED;
            } else {
                final OpenReason result = OpenReason.find(value);
                if (result == null) {
                    return OpenReason.UNDEFINED;
                } else {
                    return result;
                }
            }
        }
    }

    /**
     * Same result as withOpenReason on a new Bundle, for example a bundle whose open_reason is
     * navigation.
     */
    public static Bundle createArguments(OpenReason openReason) {
        final Bundle arguments = new Bundle();
        arguments.putString("open_reason", openReason.key);
        return arguments;
    }

    /**
     * Get the legacy tracker which disposes the subscribers...
     *
     * @return the legacy disposable tracker
     */
    @Deprecated
    protected CompositeDisposable getLegacyTracker() {
        return legacyTracker;
    }

    protected DisposableContainer getDisposables() {
        return disposables;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected members are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openReason = readOpenReason(getArguments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both containers are disposed after the framework's own teardown; once disposed, the
        // CompositeDisposable disposes anything added to it afterwards right away.
        legacyTracker.dispose();
        disposables.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
