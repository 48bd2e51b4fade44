/*
 * Resolves the vendor list screen from its root view in two stages. First it finds the main_layout
 * container under the root. Then it looks up every other view inside that container only, so those
 * views must sit in its subtree. The views it finds go into a VendorsListContentBinding, which is
 * wrapped together with the root into a VendorsListBinding. Each lookup records its id first and
 * is nested inside the previous success, so the final throw names the first missing view in lookup
 * order.
 */
package app.consent.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.consent.ids.ConsentResourceIds

/** Binds the vendor list layout and its included content; fails on the first missing view. */
internal object VendorsListBindingFunction : (View) -> VendorsListBinding {
  /**
   * p1 is the inflated root. It is searched only for main_layout, and it is not cast until every
   * lookup has succeeded.
   */
  public override fun invoke(p1: View): VendorsListBinding {
    val view: View = p1
    // Holds the id of the lookup in progress when control leaves the nested ifs. For example, with
    // search_vendor absent, id equals ConsentResourceIds.search_vendor at the throw, and that id's
    // name is reported.
    var id: Int = 0
    id = ConsentResourceIds.main_layout
    // Typed as plain View because only its subtree is needed for the lookups. Its class is checked
    // later, by the RelativeLayout cast.
    val Rid_mainLayout: View? = view.findViewById(id)
    if (Rid_mainLayout != null) {
      id = ConsentResourceIds.VL_page_title
      // This lookup is scoped to main_layout. A view with this id that sits under the root but
      // outside main_layout is not found and counts as missing.
      val Rid_vlPageTitle: TextView? = Rid_mainLayout.findViewById(id)
      if (Rid_vlPageTitle != null) {
        id = ConsentResourceIds.all_consent_toggle
        // The declared type sets the class the found view is cast to. A view of another class
        // under this id throws ClassCastException instead of returning null.
        val Rid_allConsentToggle: SwitchCompat? = Rid_mainLayout.findViewById(id)
        if (Rid_allConsentToggle != null) {
          id = ConsentResourceIds.all_leg_int_toggle
          val Rid_allLegIntToggle: SwitchCompat? = Rid_mainLayout.findViewById(id)
          if (Rid_allLegIntToggle != null) {
            id = ConsentResourceIds.allow_all_toggle
            val Rid_allowAllToggle: SwitchCompat? = Rid_mainLayout.findViewById(id)
            if (Rid_allowAllToggle != null) {
              id = ConsentResourceIds.back_from_vendorlist
              val Rid_backFromVendorlist: ImageView? = Rid_mainLayout.findViewById(id)
              if (Rid_backFromVendorlist != null) {
                id = ConsentResourceIds.button_general_vendors
                // A plain Button under this id would fail the AppCompatButton cast rather than
                // count as missing.
                val Rid_buttonGeneralVendors: AppCompatButton? = Rid_mainLayout.findViewById(id)
                if (Rid_buttonGeneralVendors != null) {
                  id = ConsentResourceIds.button_google_vendors
                  val Rid_buttonGoogleVendors: AppCompatButton? = Rid_mainLayout.findViewById(id)
                  if (Rid_buttonGoogleVendors != null) {
                    id = ConsentResourceIds.button_iab_vendors
                    val Rid_buttonIabVendors: AppCompatButton? = Rid_mainLayout.findViewById(id)
                    if (Rid_buttonIabVendors != null) {
                      id = ConsentResourceIds.consent_text
                      val Rid_consentText: TextView? = Rid_mainLayout.findViewById(id)
                      if (Rid_consentText != null) {
                        id = ConsentResourceIds.filter_vendors
                        val Rid_filterVendors: ImageView? = Rid_mainLayout.findViewById(id)
                        if (Rid_filterVendors != null) {
                          id = ConsentResourceIds.footer_layout
                          val Rid_footerLayout: RelativeLayout? = Rid_mainLayout.findViewById(id)
                          if (Rid_footerLayout != null) {
                            id = ConsentResourceIds.leg_int_text
                            val Rid_legIntText: TextView? = Rid_mainLayout.findViewById(id)
                            if (Rid_legIntText != null) {
                              id = ConsentResourceIds.rv_vendors_list
                              val Rid_rvVendorsList: RecyclerView? = Rid_mainLayout.findViewById(id)
                              if (Rid_rvVendorsList != null) {
                                id = ConsentResourceIds.search_bar_layout
                                val Rid_searchBarLayout: LinearLayout? =
                                    Rid_mainLayout.findViewById(id)
                                if (Rid_searchBarLayout != null) {
                                  id = ConsentResourceIds.search_vendor
                                  // This is the appcompat SearchView, not
                                  // android.widget.SearchView. A platform SearchView under this id
                                  // fails the cast.
                                  val Rid_searchVendor: SearchView? = Rid_mainLayout.findViewById(id)
                                  if (Rid_searchVendor != null) {
                                    id = ConsentResourceIds.tab_layout
                                    val Rid_tabLayout: CardView? = Rid_mainLayout.findViewById(id)
                                    if (Rid_tabLayout != null) {
                                      id = ConsentResourceIds.vendor_allow_all_title
                                      val Rid_vendorAllowAllTitle: TextView? =
                                          Rid_mainLayout.findViewById(id)
                                      if (Rid_vendorAllowAllTitle != null) {
                                        id = ConsentResourceIds.vendors_confirm_choices_btn
                                        val Rid_vendorsConfirmChoicesBtn: Button? =
                                            Rid_mainLayout.findViewById(id)
                                        if (Rid_vendorsConfirmChoicesBtn != null) {
                                          // main_layout is cast, not searched. A container that is
                                          // not a RelativeLayout throws ClassCastException here,
                                          // after every lookup above has succeeded and before
                                          // view2 and view3 are checked.
                                          val Rid_vendorsLayout: RelativeLayout =
                                              Rid_mainLayout as RelativeLayout
                                          id = ConsentResourceIds.view2
                                          val Rid_view2: View? = Rid_mainLayout.findViewById(id)
                                          if (Rid_view2 != null) {
                                            id = ConsentResourceIds.view3
                                            val Rid_view3: View? = Rid_mainLayout.findViewById(id)
                                            if (Rid_view3 != null) {
                                              // The arguments are positional and many share a
                                              // type, so a reordering still compiles but binds the
                                              // wrong views. The container is passed twice: first,
                                              // and again after the confirm button.
                                              val Rid_vendorsListContent: VendorsListContentBinding =
                                                  VendorsListContentBinding(Rid_vendorsLayout,
                                                  Rid_vlPageTitle, Rid_allConsentToggle,
                                                  Rid_allLegIntToggle, Rid_allowAllToggle,
                                                  Rid_backFromVendorlist, Rid_buttonGeneralVendors,
                                                  Rid_buttonGoogleVendors, Rid_buttonIabVendors,
                                                  Rid_consentText, Rid_filterVendors,
                                                  Rid_footerLayout, Rid_legIntText, Rid_rvVendorsList
                                                  , Rid_searchBarLayout, Rid_searchVendor,
                                                  Rid_tabLayout, Rid_vendorAllowAllTitle,
                                                  Rid_vendorsConfirmChoicesBtn, Rid_vendorsLayout,
                                                  Rid_view2, Rid_view3)
                                              // The root cast runs only after every lookup has
                                              // succeeded. A root that is not a CoordinatorLayout
                                              // therefore surfaces as a ClassCastException, never
                                              // as the missing-view exception.
                                              return VendorsListBinding(view as CoordinatorLayout,
                                                  Rid_vendorsListContent)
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
    // A missing main layout is reported through the root view, any other id through the main layout.
    throw NullPointerException("Missing required view with ID: ".plus((Rid_mainLayout ?: view).resources.getResourceName(id)))
  }
}
