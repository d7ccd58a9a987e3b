/*
 * Shows a three-tab screen where each module supplies its tab's label and icon plus a page view
 * that is built only the first time its tab is opened. Store details and the starting tab travel
 * as intent extras written by buildIntent and read back in handleIntent, and public getters let
 * other code read them. onCreate adds one tab view per module to the nav bar, then calls
 * selectTab. selectTab detaches any other attached page, builds or reuses the chosen page and adds
 * it to main_content. currentTab survives state saves, and resume and pause are passed only to
 * modules that report being initialized.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.ReturnFormStoreModel;
import com.pririvel.omsapp.module.salesreturnmodule.NoOrderReturnModule;
import com.pririvel.omsapp.module.salesreturnmodule.PurchaseReturnModule;
import com.pririvel.omsapp.module.salesreturnmodule.SalesReturnModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;

public class SalesReturnListActivity extends TitleBarActivity {
	private ViewGroup mainContent;

	/**
	 * Array order fixes the tab indices (0 sales return, 1 purchase return, 2 no-order return)
	 * used by the "tab" extra and saved state. tabViews and pageViews are sized 3 to match, so
	 * adding a module without enlarging them throws in onCreate's loop.
	 */
	private Module[] modules = {
			new SalesReturnModule(),//销售退货
			new PurchaseReturnModule(),//采购退货
			new NoOrderReturnModule(),//无单退货
	};

	/**
	 * Index into modules, taken from the intent or saved state without a range check, so a value
	 * outside 0..2 makes selectTab throw.
	 */
	private int currentTab = 0;
	private View[] tabViews = new View[3];
	/**
	 * Caches each module's page once built; a null entry means that tab has never been opened.
	 */
	private View[] pageViews = new View[3];
	String storeId;
	String shopName;
	String storeAddress;
	String shopPhone;

	public String getStoreId() {
		return storeId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public String getShopPhone() {
		return shopPhone;
	}

	public int getDeductionSwitch() {
		return deductionSwitch;
	}

	private int deductionSwitch;

	/**
	 * Extra keys must match handleIntent exactly, including the "nameOfShop" and "ShopPhone"
	 * spellings, or the fields read back as null.
	 */
	public static Intent buildIntent(Context context, ReturnFormStoreModel.DetailBean detailBean, int index) {
		Intent intent = new Intent(context, SalesReturnListActivity.class);
		intent.putExtra("storeId", detailBean.getStoreId());
		intent.putExtra("nameOfShop", detailBean.getStoreName());
		intent.putExtra("storeAddress", detailBean.getStoreAddress());
		intent.putExtra("ShopPhone", detailBean.getStorePhone());
		intent.putExtra("deductionSwitch", detailBean.getDeductionSwitch());
		intent.putExtra("tab", index);
		return intent;
	}

	@Override
	protected void handleIntent(Intent intent) {
		storeId = intent.getStringExtra("storeId");
		shopName = intent.getStringExtra("nameOfShop");
		storeAddress = intent.getStringExtra("storeAddress");
		shopPhone = intent.getStringExtra("ShopPhone");
		// Missing extras fall back to 0, so with no "tab" extra the first module, sales return, is
		// shown.
		deductionSwitch = intent.getIntExtra("deductionSwitch", 0);
		currentTab = intent.getIntExtra("tab", 0);
	}

	private View createTabView(com.jalrator.textile.common.module.Module module) {

		View view = View.inflate(this, R.layout.sales_return_list_tab_view, null);
		ImageView icon = (ImageView) view.findViewById(R.id.tab_iv);
		TextView name = (TextView) view.findViewById(R.id.tab_tv);
		name.setText(module.getName());
		// The module's type value is used directly as a drawable resource id for the tab icon.
		icon.setImageResource(module.getType());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(params);
		return view;
	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			currentTab = savedInstanceState.getInt("tab");
		}
	}

	@Override
	protected void saveState(Bundle outState) {
		if (outState != null) {
			outState.putInt("tab", currentTab);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sales_return_list);
		setTitle("待退货列表");


		mainContent = (ViewGroup) ViewUtil.findView(this, R.id.main_content);

		// Every module gets the application context here, even though only the selected one has
		// init called on it.
		for (int i = 0; i < modules.length; i++) {
			modules[i].context = getApplicationContext();
		}

		View.OnClickListener tabClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finds the clicked tab by identity comparison; a view not in tabViews selects
				// nothing.
				for (int i = 0; i < tabViews.length; i++) {
					if (v == tabViews[i]) {
						selectTab(i);
					}
				}
			}
		};
		LinearLayout mainNavBar = (LinearLayout) ViewUtil.findView(this, R.id.main_nav_bar);
		for (int i = 0; i < modules.length; i++) {
			tabViews[i] = createTabView(modules[i]);
			tabViews[i].setOnClickListener(tabClickListener);
			mainNavBar.addView(tabViews[i]);
		}
		selectTab(currentTab);
		showTitleLine(false);
	}

	private void updateTabSelection(int index) {
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setSelected(i == index);
		}
	}

	private void selectTab(int index) {
		currentTab = index;

		updateTabSelection(index);

		for (int i = 0; i < modules.length; i++) {
			View pv = pageViews[i];
			// If the requested page is already attached, return early without calling onPageShow
			// again. This relies on at most one page being attached at a time.
			if (i == index && pv != null && pv.getParent() != null) {
				return;
			}
			// Other pages are detached but stay cached in pageViews, so reopening a tab reuses its
			// view; onPageHide runs after removal.
			if (i != index && pv != null && pv.getParent() != null) {
				((ViewGroup) pv.getParent()).removeView(pv);
				if (pv instanceof Page) {
					((Page) pv).onPageHide();
				}
			}
		}
		View nv = pageViews[index];
		// First visit only: init the module with this activity, take its view, fill the parent,
		// cache it and call onPageCreate once. onPageShow below runs on every show.
		if (nv == null) {
			Module module = modules[index];
			module.init(this);
			nv = module.getView();
			nv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			pageViews[index] = nv;
			if (nv instanceof Page) {
				((Page) nv).onPageCreate();
			}
		}
		mainContent.addView(nv);
		if (nv instanceof Page) {
			((Page) nv).onPageShow();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Re-reads all extras, then switches to the requested tab, which becomes 0 if the new
		// intent has no "tab" extra.
		handleIntent(intent);
		selectTab(currentTab);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only modules that report being initialized, which normally means their tab has been
		// opened, receive onShow. onPause mirrors this before super.onPause.
		for (int i = 0; i < modules.length; i++) {
			if (modules[i].isInitialized()) {
				modules[i].onShow();
			}
		}
	}

	@Override
	protected void onPause() {
		for (int i = 0; i < modules.length; i++) {
			if (modules[i].isInitialized()) {
				modules[i].onPause();
			}
		}
		super.onPause();
	}

}
