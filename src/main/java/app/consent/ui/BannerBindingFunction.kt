/*
 * Resolves every view of the consent banner layout from one root view and packs them into a
 * BannerBinding. The views are looked up one at a time in a fixed order, and each lookup is nested
 * inside the success of the one before it, so the constructor call is reached only when every
 * lookup succeeds. The shared id variable is set before each lookup, which lets the single throw
 * at the end name the view that was missing. No state is kept between calls.
 */
package app.consent.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import app.consent.ids.ConsentResourceIds

/** Binds the banner layout; fails on the first required view that is missing. */
internal object BannerBindingFunction : (View) -> BannerBinding {
  /**
   * p1 is the inflated banner root. Each lookup searches p1 and all of its descendants, because
   * View.findViewById also matches the view it is called on.
   */
  public override fun invoke(p1: View): BannerBinding {
    val view: View = p1
    // Assigned just before each findViewById. When a lookup returns null, control falls out of
    // every nested if to the throw, and id still holds the id of that failed lookup.
    var id: Int = 0
    id = ConsentResourceIds.alert_notice_text
    // The declared variable type sets the class the found view is cast to. A view of another class
    // under this id throws ClassCastException instead of giving null.
    val Rid_alertNoticeText: TextView? = view.findViewById(id)
    if (Rid_alertNoticeText != null) {
      id = ConsentResourceIds.banner_additional_desc_after_desc
      val Rid_bannerAdditionalDescAfterDesc: TextView? = view.findViewById(id)
      if (Rid_bannerAdditionalDescAfterDesc != null) {
        id = ConsentResourceIds.banner_additional_desc_after_dpd
        val Rid_bannerAdditionalDescAfterDpd: TextView? = view.findViewById(id)
        if (Rid_bannerAdditionalDescAfterDpd != null) {
          id = ConsentResourceIds.banner_additional_desc_after_title
          val Rid_bannerAdditionalDescAfterTitle: TextView? = view.findViewById(id)
          if (Rid_bannerAdditionalDescAfterTitle != null) {
            id = ConsentResourceIds.banner_IAB_desc
            val Rid_bannerIabDesc: TextView? = view.findViewById(id)
            if (Rid_bannerIabDesc != null) {
              id = ConsentResourceIds.banner_IAB_title
              val Rid_bannerIabTitle: TextView? = view.findViewById(id)
              if (Rid_bannerIabTitle != null) {
                // The root is not looked up by id; it is cast directly. A root that is not a
                // RelativeLayout throws ClassCastException here. That can only happen after the
                // six text views above were found and before the logo is checked.
                val Rid_bannerConsentNoticeLayout: RelativeLayout = view as RelativeLayout
                id = ConsentResourceIds.banner_logo
                val Rid_bannerLogo: ImageView? = view.findViewById(id)
                if (Rid_bannerLogo != null) {
                  id = ConsentResourceIds.banner_title
                  val Rid_bannerTitle: TextView? = view.findViewById(id)
                  if (Rid_bannerTitle != null) {
                    id = ConsentResourceIds.banner_top_layout
                    val Rid_bannerTopLayout: LinearLayout? = view.findViewById(id)
                    if (Rid_bannerTopLayout != null) {
                      // Only the first miss in this order is reported. If both btn_accept_cookies
                      // and close_banner are absent, the message names btn_accept_cookies alone,
                      // because the chain stops there.
                      id = ConsentResourceIds.btn_accept_cookies
                      val Rid_btnAcceptCookies: Button? = view.findViewById(id)
                      if (Rid_btnAcceptCookies != null) {
                        id = ConsentResourceIds.btn_reject_cookies
                        val Rid_btnRejectCookies: Button? = view.findViewById(id)
                        if (Rid_btnRejectCookies != null) {
                          id = ConsentResourceIds.button_layout
                          val Rid_buttonLayout: LinearLayout? = view.findViewById(id)
                          if (Rid_buttonLayout != null) {
                            id = ConsentResourceIds.close_banner
                            val Rid_closeBanner: ImageView? = view.findViewById(id)
                            if (Rid_closeBanner != null) {
                              id = ConsentResourceIds.close_banner_button
                              // close_banner_button and close_banner are separate ids with
                              // different expected classes (Button and ImageView), and both must
                              // be present.
                              val Rid_closeBannerButton: Button? = view.findViewById(id)
                              if (Rid_closeBannerButton != null) {
                                id = ConsentResourceIds.close_banner_text
                                val Rid_closeBannerText: TextView? = view.findViewById(id)
                                if (Rid_closeBannerText != null) {
                                  id = ConsentResourceIds.cookie_policy_banner
                                  val Rid_cookiePolicyBanner: TextView? = view.findViewById(id)
                                  if (Rid_cookiePolicyBanner != null) {
                                    id = ConsentResourceIds.cookies_setting
                                    val Rid_cookiesSetting: TextView? = view.findViewById(id)
                                    if (Rid_cookiesSetting != null) {
                                      id = ConsentResourceIds.cookies_setting_button
                                      val Rid_cookiesSettingButton: Button? = view.findViewById(id)
                                      if (Rid_cookiesSettingButton != null) {
                                        id = ConsentResourceIds.cookies_text_layout
                                        val Rid_cookiesTextLayout: ScrollView? =
                                            view.findViewById(id)
                                        if (Rid_cookiesTextLayout != null) {
                                          id = ConsentResourceIds.floating_button_layout
                                          val Rid_floatingButtonLayout: LinearLayout? =
                                              view.findViewById(id)
                                          if (Rid_floatingButtonLayout != null) {
                                            id = ConsentResourceIds.show_vendors_list
                                            val Rid_showVendorsList: TextView? = view.findViewById(id)
                                            if (Rid_showVendorsList != null) {
                                              id = ConsentResourceIds.small_banner_close
                                              val Rid_smallBannerClose: ImageView? =
                                                  view.findViewById(id)
                                              if (Rid_smallBannerClose != null) {
                                                id = ConsentResourceIds.small_banner_title
                                                val Rid_smallBannerTitle: TextView? =
                                                    view.findViewById(id)
                                                if (Rid_smallBannerTitle != null) {
                                                  id = ConsentResourceIds.small_banner_top_layout
                                                  // This is the last lookup. Passing it is the only
                                                  // path to the return; every other path ends at the
                                                  // throw.
                                                  val Rid_smallBannerTopLayout: RelativeLayout? =
                                                      view.findViewById(id)
                                                  if (Rid_smallBannerTopLayout != null) {
                                                    // The arguments are positional and many share a
                                                    // type. Reordering them still compiles but binds the
                                                    // wrong views. The root appears twice: first, and
                                                    // again right after the IAB title view.
                                                    return BannerBinding(Rid_bannerConsentNoticeLayout
                                                        , Rid_alertNoticeText,
                                                        Rid_bannerAdditionalDescAfterDesc,
                                                        Rid_bannerAdditionalDescAfterDpd,
                                                        Rid_bannerAdditionalDescAfterTitle,
                                                        Rid_bannerIabDesc, Rid_bannerIabTitle,
                                                        Rid_bannerConsentNoticeLayout, Rid_bannerLogo
                                                        , Rid_bannerTitle, Rid_bannerTopLayout,
                                                        Rid_btnAcceptCookies, Rid_btnRejectCookies,
                                                        Rid_buttonLayout, Rid_closeBanner,
                                                        Rid_closeBannerButton, Rid_closeBannerText,
                                                        Rid_cookiePolicyBanner, Rid_cookiesSetting,
                                                        Rid_cookiesSettingButton,
                                                        Rid_cookiesTextLayout,
                                                        Rid_floatingButtonLayout, Rid_showVendorsList
                                                        , Rid_smallBannerClose, Rid_smallBannerTitle,
                                                        Rid_smallBannerTopLayout)
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after some lookup returned null. For example, with the logo missing, id still
    // equals ConsentResourceIds.banner_logo, and getResourceName turns it into a
    // package:type/entry name for the message. An id with no resource name makes getResourceName
    // throw Resources.NotFoundException instead.
    throw NullPointerException("Missing required view with ID: ".plus(view.resources
        .getResourceName(id)))
  }
}
