/*
 * Creates fragments by reflection: instantiate loads the class with
 * FragmentFactory.loadFragmentClass and calls its public no-argument constructor. Each reflection
 * failure is rethrown as Fragment.InstantiationException, with a message naming the class and the
 * original exception as cause. Only the missing-constructor case passes the name through
 * resolveClassName first.
 */
package app.wiring

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.cylara.commonui.fragment.MvpdSignInWebViewFragment
import com.cylara.nbctvapp.ui.about.view.AboutFragment
import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment
import com.cylara.nbctvapp.ui.faq_contactUs.view.FAQContactUsFragment
import com.cylara.nbctvapp.ui.home.view.HomeFragment
import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc
import com.cylara.nbctvapp.ui.identity.mvpd.view.TvProvidersFragment
import com.cylara.nbctvapp.ui.language.view.LanguageFragment
import com.cylara.nbctvapp.ui.myprofile.view.MyProfileFragment
import com.cylara.nbctvapp.ui.networks.view.NetworksFragment
import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment
import com.cylara.nbctvapp.ui.search.view.TVSearchFragment
import com.cylara.nbctvapp.ui.settings.SettingsFragment
import com.cylara.nbctvapp.ui.shows.view.ShowsFragment
import java.lang.reflect.InvocationTargetException

@Suppress("unused")
class AppFragmentFactory : FragmentFactory() {

    /**
     * Exceptions thrown by loadFragmentClass are none of the four caught types, so they pass
     * through unchanged.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return try {
            val fragmentClass = loadFragmentClass(classLoader, className)
            // getConstructor only finds a public constructor with no parameters, so a fragment
            // that declares only constructors with arguments ends in NoSuchMethodException.
            fragmentClass.getConstructor().newInstance()
        } catch (e: InstantiationException) {
            throw Fragment.InstantiationException(
                "Unable to instantiate fragment $className: " +
                    "make sure class name exists, is public, and has an" +
                    " empty constructor that is public",
                e,
            )
        } catch (e: IllegalAccessException) {
            throw Fragment.InstantiationException(
                "Unable to instantiate fragment $className: " +
                    "make sure class name exists, is public, and has an" +
                    " empty constructor that is public",
                e,
            )
        } catch (e: NoSuchMethodException) {
            val className1 = resolveClassName(className)
            throw Fragment.InstantiationException(
                "Unable to instantiate fragment $className1: " +
                    "could not find Fragment constructor",
                e,
            )
        } catch (e: InvocationTargetException) {
            throw Fragment.InstantiationException(
                "Unable to instantiate fragment $className: " +
                    "calling Fragment constructor caused an exception",
                e,
            )
        }
    }

    /**
     * Compares className against the runtime names of the listed fragment classes and returns the
     * string given for the match. Any other name yields UnexpectedClass('<name>'); for example,
     * x.Foo gives UnexpectedClass('x.Foo'), which then appears in the exception message.
     */
    private fun resolveClassName(className: String): String {
        return when (className) {
            HomeFragment::class.java.name -> "com.cylara.nbctvapp.ui.home.view.HomeFragment"
            HomeFragmentJpc::class.java.name -> "com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc"
            ShowsFragment::class.java.name -> "com.cylara.nbctvapp.ui.shows.view.ShowsFragment"
            LivePlayerFragment::class.java.name ->
                "com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment"

            NetworksFragment::class.java.name ->
                "com.cylara.nbctvapp.ui.networks.view.NetworksFragment"

            SettingsFragment::class.java.name ->
                "com.cylara.nbctvapp.ui.settings.SettingsFragment"

            TVSearchFragment::class.java.name -> "com.cylara.nbctvapp.ui.search.view.TVSearchFragment"
            MvpdSignInWebViewFragment::class.java.name ->
                "com.cylara.commonui.fragment.MvpdSignInWebViewFragment"

            TvProvidersFragment::class.java.name ->
                "com.cylara.nbctvapp.ui.identity.mvpd.view.TvProvidersFragment"

            MyProfileFragment::class.java.name ->
                "com.cylara.nbctvapp.ui.myprofile.view.MyProfileFragment"

            FAQContactUsFragment::class.java.name ->
                "com.cylara.nbctvapp.ui.faq_contactUs.view.FAQContactUsFragment"

            LanguageFragment::class.java.name ->
                "com.cylara.nbctvapp.ui.language.view.LanguageFragment"

            AboutFragment::class.java.name -> "com.cylara.nbctvapp.ui.about.view.AboutFragment"
            BriveTecTvFragment::class.java.name ->
                "com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment"

            else -> "UnexpectedClass('$className')"
        }
    }
}
