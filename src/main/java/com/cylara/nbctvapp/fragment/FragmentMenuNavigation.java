/*
 * Shows a side menu list inside a BrowseFrameLayout, along with a provider logo while the user is
 * signed in. onCreateView binds the layout's frame, list and image, attaches the two focus
 * listeners, and sets the logo from the auth manager. Every focus search records the list's
 * selected position. A move to the right is handed to the host, while up, down and left return the
 * frame itself so focus stays in the menu. When focus comes back to a child, the recorded position
 * is restored, and the host is told unless the arrival came through the frame's own descendant
 * focus request.
 */
package com.cylara.nbctvapp.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BrowseFrameLayout;

import app.config2.EnvConfig;
import app.databinding2.BrowseListBinding;
import app.images.ImageDimension;
import app.images.ImageLoader;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.nbcu.tve.bravotv.androidtv.R;

public class FragmentMenuNavigation extends Fragment
{
	/**
	 * Set from the host context in onAttach, which throws if the host does not implement the
	 * interface.
	 */
	private MenuNavigationCallback callback;
	private BrowseFrameLayout focusFrame;
	private ListView listView;
	private ImageView providerLogo;
	/**
	 * Last list position seen during a focus search; resetListSelection restores it when focus
	 * returns to a child.
	 */
	private int selectedPosition;
	/**
	 * Set by onRequestFocusInDescendants so that the next onRequestChildFocus skips the host
	 * callback once.
	 */
	private boolean skipChildFocus = false;
	
	public interface MenuNavigationCallback
	{
		void onRightPressed();
		
		void onChildFocused();
	}
	
	private BrowseFrameLayout.OnFocusSearchListener focusSearchListener = new BrowseFrameLayout.OnFocusSearchListener()
	{
		@Override
		public View onFocusSearch(View focused, int direction)
		{
			selectedPosition = listView.getSelectedItemPosition();
			
			if (direction == View.FOCUS_RIGHT)
			{
				if (callback != null)
				{
					callback.onRightPressed();
				}
			}
			else if (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP || direction == View.FOCUS_LEFT)
			{
				// Returning the frame for these directions keeps focus inside the menu instead of
				// letting it leave.
				return focusFrame;
			}
			
			// A null result makes BrowseFrameLayout fall back to its default focus search, so a
			// right move still searches normally after the host is notified.
			return null;
		}
	};
	
	private BrowseFrameLayout.OnChildFocusListener childFocusListener = new BrowseFrameLayout.OnChildFocusListener()
	{
		@Override
		public void onRequestChildFocus(View child, View focused)
		{
			resetListSelection();
			
			if (callback != null && !skipChildFocus)
			{
				callback.onChildFocused();
			}
			
			// Cleared after each child focus so only the one arrival that follows a descendant
			// request is silenced.
			skipChildFocus = false;
		}
		
		@Override
		public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect)
		{
			skipChildFocus = true;
			
			// Returning false lets the default descendant focus handling go ahead; this method
			// only marks the flag.
			return false;
		}
	};
	
	private void bindListeners()
	{
		focusFrame.setOnFocusSearchListener(focusSearchListener);
		focusFrame.setOnChildFocusListener(childFocusListener);
	}
	
	private void refreshLogo()
	{
		boolean isAuthenticated = CloudPathManager.getInstance().getAuthManager().isAuthenticated();
		setLogoVisible(isAuthenticated);
	}
	
	private void setSelectorHidden(boolean hidden)
	{
		int selector = hidden ? android.R.color.transparent : R.drawable.list_selector_menu;
		listView.setSelector(selector);
	}
	
	private void resetListSelection()
	{
		// hide the selector while the saved selection is restored, then show it again
		
		setSelectorHidden(true);
		
		// Posting runs setSelection after the current focus change has been processed, using
		// selectedPosition as it stands when the runnable runs.
		listView.post(new Runnable()
		{
			@Override
			public void run()
			{
				listView.setSelection(selectedPosition);
				setSelectorHidden(false);
			}
		});
	}
	
	public void setLogoVisible(boolean visible)
	{
		if (providerLogo != null)
		{
			if (visible)
			{
				AuthMVPD mvpd = CloudPathManager.getInstance().getAuthManager().getSelectedMvpd();
				
				// With no selected provider, the logo's visibility is left unchanged.
				if (mvpd != null)
				{
					providerLogo.setVisibility(View.VISIBLE);
					// The logo URL is the configured service domain, a slash, then the provider's
					// logged-in image path.
					ImageLoader.getInstance().loadUrlWithOptions(EnvConfig.getInstance().getMvpdServiceDomain() + "/" + mvpd.getAppLoggedInImage(), providerLogo, null, ImageDimension.VERY_SMALL);
				}
			}
			else
			{
				providerLogo.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		
		try
		{
			// A host that does not implement the interface fails attach with a message that names
			// the host context.
			callback = (MenuNavigationCallback) context;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(context.toString()
					+ " must implement MenuNavigationCallback ");
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		BrowseListBinding view = DataBindingUtil
				.inflate(inflater, R.layout.fragment_menu_navigation, container, false);
		focusFrame = view.browseLayout;
		listView = view.itemList;
		providerLogo = view.arrowImage;
		
		bindListeners();
		// Runs after the views are bound, because setLogoVisible does nothing while providerLogo
		// is still null.
		refreshLogo();
		
		return view.getRoot();
	}
}
