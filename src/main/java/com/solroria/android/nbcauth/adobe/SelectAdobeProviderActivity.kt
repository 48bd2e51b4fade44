/*
 * Runs the provider sign-in flow from a picker screen. onCreate asks the shared SyvaLorClient for
 * the providers of the RESOURCE_ID resource and lists them. Picking a provider requests a token,
 * and that token's redirect URL opens LoginToAdobeProviderActivity. On a successful result, the
 * returned URL is published on AdobeAuthOperations.redirectUrlBucket and the picker closes. All
 * subscriptions share one CompositeDisposable, which is disposed in onDestroy.
 */
package com.solroria.android.nbcauth.adobe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.quatelin.leapsdk.authentication.syvalor.SyvaLorClient
import com.quatelin.leapsdk.authentication.syvalor.api.ResourceListApi
import com.quatelin.leapsdk.authentication.common.AdobeAuth
import com.solroria.android.nbcauth.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SelectAdobeProviderActivity : AppCompatActivity() {
  companion object {
    const val RESOURCE_ID = "RESOURCE_ID"
    const val ASSET_URL = "ASSET_URL"
    private const val REQUEST_CODE_LOGIN = 1
  }

  val disposable = CompositeDisposable()

  val bucket = AdobeAuthOperations.redirectUrlBucket
  /**
   * This is read once, when the activity is constructed; a service set in AdobeAuthOperations
   * afterwards is not seen by this instance.
   */
  val adobeService: SyvaLorClient? = AdobeAuthOperations.adobeService

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_select_adobe_provider)

    // Without a service the screen closes at once and publishes nothing, so a bucket subscriber
    // receives no URL.
    if (adobeService == null) {
      Timber.d("Adobe Service Not Available")
      finish()
      return
    }

    val resourceId = intent.getStringExtra(RESOURCE_ID)

    // A failed fetch is turned into an empty stream that just completes, so onMvpds is not called
    // and the list stays unset.
    disposable.add(adobeService.fetchResources(resourceId)
        .map { auth -> auth.mvpds }
        .onErrorResumeNext { it: Throwable -> Observable.empty<List<ResourceListApi.MvpdInfo>>() }
        .doOnError {
          Timber.e(it, "Error Loading MVPD List")
          finish()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { items -> onMvpds(items.toList()) })
  }

  private fun onMvpds(mvpds: List<ResourceListApi.MvpdInfo>) {
    requireViewById<ListView>(R.id.mvpdList).apply {
      val inflater = LayoutInflater.from(this@SelectAdobeProviderActivity)

      adapter = ProviderAdapter(mvpds, inflater)
    }

    // The click reads the row's MvpdInfo back through the adapter's getItem and starts the token
    // request for it.
    requireViewById<ListView>(R.id.mvpdList).setOnItemClickListener { adapterView, view, position, id ->
      onSelectedMvpd(adapterView.getItemAtPosition(position) as ResourceListApi.MvpdInfo)
    }
  }

  private fun onSelectedMvpd(selectedMvpd: ResourceListApi.MvpdInfo) {
    if (adobeService == null) {
      Timber.d("Adobe Service Unavailable")
      finish()
      return
    }

    // As with the provider list, a failed token request ends empty, so no login page opens and the
    // picker stays on screen.
    disposable.add(adobeService.requestToken(selectedMvpd.id, "quatelin")
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext { it: Throwable ->
          Observable.empty<AdobeAuth>()
        }
        .doOnError {
          Timber.e(it, "Error Loading MVPD Login")
          finish()
        }
        .subscribeOn(Schedulers.io())
        .subscribe { auth ->

          val checkedAuth = auth
              ?: throw IllegalStateException("Adobe Auth is null")

          loadLoginPage(checkedAuth, selectedMvpd)
        }
    )
  }

  private fun loadLoginPage(auth: AdobeAuth, selectedMvpd: ResourceListApi.MvpdInfo) {
    val url = auth.redirectUrl

    val intent = Intent(this@SelectAdobeProviderActivity, LoginToAdobeProviderActivity::class.java)
    intent.putExtra(LoginToAdobeProviderActivity.PROVIDER_LOGIN_URL, url)
    // The request code lets onActivityResult tell this login result apart from any others.
    startActivityForResult(intent, REQUEST_CODE_LOGIN)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      // Only a RESULT_CODE_SUCCESS result is handled; a cancelled login leaves the picker open so
      // another provider can be chosen.
      REQUEST_CODE_LOGIN -> when (resultCode) {
        LoginToAdobeProviderActivity.RESULT_CODE_SUCCESS -> handleLoginFinished(data)
      }
    }
  }

  private fun handleLoginFinished(data: Intent?) {
    var url = data?.getStringExtra(LoginToAdobeProviderActivity.PROVIDER_LOGIN_URL)

    Timber.i("Received redirect url: %s", url)

    // A success result without a URL closes the picker without publishing anything.
    if (url == null) {
      Timber.d("Redirect URL unavailable")
      finish()
      return
    }

    // PublishSubject delivers only to observers subscribed at this moment, and nothing is replayed
    // to later subscribers.
    bucket.onNext(url)
    finish()
  }

  override fun onDestroy() {
    super.onDestroy()

    // Disposing cancels any pending list or token request, so their callbacks do not run against a
    // destroyed activity.
    disposable.dispose()
  }
}
