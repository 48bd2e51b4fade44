/*
 * Fixed lookup table that answers each ScreenClassProvider query with an activity class; no method
 * holds state or branches, so every call returns the same constant and callers may cache the
 * result. Many queries share a target, so one activity can be reached through several differently
 * named queries. The return type is the raw Class, so nothing in the type ties a query to a
 * particular kind of activity.
 */
package app.navigation;

import com.cylara.nbctvapp.activity.DarkModalScreen;
import com.cylara.nbctvapp.activity.DeepLinkActivity;
import com.cylara.nbctvapp.activity.SplashScreen;
import com.cylara.nbctvapp.ui.identity.fork.view.ForkParentActivity;
import com.cylara.nbctvapp.ui.identity.mvpd.view.TvMvpdAuthActivity;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.nbctvapp.ui.outofcredit.view.OutOfCreditActivity;
import com.cylara.nbctvapp.ui.regcode.view.RegCodeActivity;
import com.cylara.nbctvapp.ui.usecredit.UseCreditParentActivity;

import app.core.manager.ScreenClassProvider;

public class ActivityLocator implements ScreenClassProvider {

    @Override
    public Class playerClass() {
        // Resolves to the same registration-code activity as getNbcFirstActivity,
        // getIdentityActivityClass and getAuthenticationScreen; each is a separate constant, so
        // changing one does not change the others.
        return RegCodeActivity.class;
    }

    @Override
    public Class searchClass() {
        // ForkParentActivity is the most shared target, also returned by the auth, target, route
        // and fork-flow queries below, including getDefaultFlowClass.
        return ForkParentActivity.class;
    }

    @Override
    public Class settingsClass() {
        // Shares UseCreditParentActivity with getNonLiveCreditClass and getCreditFlowClass.
        return UseCreditParentActivity.class;
    }

    @Override
    public Class profileClass() {
        return MainActivity.class;
    }

    @Override
    public Class authClass() {
        // TvMvpdAuthActivity is also returned by the MVPD picker, MVPD auth, authentication and
        // MVPD flow queries.
        return TvMvpdAuthActivity.class;
    }

    @Override
    public Class homeClass() {
        return DarkModalScreen.class;
    }

    @Override
    public Class detailClass() {
        // The only query that yields OutOfCreditActivity.
        return OutOfCreditActivity.class;
    }

    @Override
    public Class getDefaultActivityClass() {
        // Same class that profileClass returns.
        return MainActivity.class;
    }

    @Override
    public Class getDarkModeActivityClass() {
        return DarkModalScreen.class;
    }

    @Override
    public Class getLaunchActivityClass() {
        // getActivityClass returns the same SplashScreen.
        return SplashScreen.class;
    }

    @Override
    public Class getActivityClass() {
        return SplashScreen.class;
    }

    @Override
    public Class getDeepLinkActivity() {
        return DeepLinkActivity.class;
    }

    @Override
    public Class getNbcFirstActivity() {
        return RegCodeActivity.class;
    }

    @Override
    public Class getMvpdPickerActivity() {
        return TvMvpdAuthActivity.class;
    }

    @Override
    public Class getIdentityActivityClass() {
        return RegCodeActivity.class;
    }

    @Override
    public Class getMvpdAuthActivityClass() {
        return TvMvpdAuthActivity.class;
    }

    @Override
    public Class getAuthActivityClass() {
        return ForkParentActivity.class;
    }

    @Override
    public Class getMainAuthenticationClass() {
        return ForkParentActivity.class;
    }

    @Override
    public Class getAuthenticationClass() {
        return TvMvpdAuthActivity.class;
    }

    @Override
    public Class getTargetClass() {
        return ForkParentActivity.class;
    }

    @Override
    public Class getMainAuthClass() {
        return ForkParentActivity.class;
    }

    @Override
    public Class getMvpdAuthClass() {
        return TvMvpdAuthActivity.class;
    }

    @Override
    public Class getAuthRoute() {
        return ForkParentActivity.class;
    }

    @Override
    public Class getMainAuthenticationScreen() {
        return ForkParentActivity.class;
    }

    @Override
    public Class getAuthenticationScreen() {
        return RegCodeActivity.class;
    }

    @Override
    public Class getNonLiveCreditClass() {
        return UseCreditParentActivity.class;
    }

    @Override
    public Class getCreditFlowClass() {
        return UseCreditParentActivity.class;
    }

    @Override
    public Class getMvpdFlowClass() {
        return TvMvpdAuthActivity.class;
    }

    @Override
    public Class getForkFlowClass() {
        return ForkParentActivity.class;
    }

    @Override
    public Class getDefaultFlowClass() {
        return ForkParentActivity.class;
    }
}
