package com.tencent.QQLottery.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.tencent.QQLottery.R;

/**
 * Scrolling page that switches among four state views: loading, content, no data and no response.
 * A subclass inflates its layout in inflateContent, initViews then looks up the state views by id,
 * and each show method makes exactly one of them visible. showNoResponse also wires up the refresh
 * button.
 */
public abstract class OuGuanInfoViewBase extends ScrollView{
	Context context;
	protected View loadingView;
	protected View contentView;
	protected View noDataView;
	protected View noResponseView;
	protected Button refreshButton;

	public OuGuanInfoViewBase(Context context) {
		super(context);
		this.context = context;
	}

	public OuGuanInfoViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Inflates the page's layout into this view and finds its state views; called once before the
	 * page is shown.
	 */
	public abstract View inflateContent();

	/**
	 * Must run after the layout is inflated into this view; otherwise the lookups return null and
	 * every show method fails.
	 */
	protected final void initViews(){
		this.loadingView = this.findViewById(R.id.ll_loadingprgress);
		this.noResponseView = this.findViewById(R.id.ll_no_response);
		this.refreshButton = ((Button) this.findViewById(R.id.btn_refresh));
		this.noDataView = this.findViewById(R.id.ll_no_data);
		this.contentView = this.findViewById(R.id.content);
		this.setVerticalScrollBarEnabled(false);		
		// Stretches the child to the viewport height so the state views fill short pages.
		setFillViewport(true);
	}

	public final void showContent() {
		this.loadingView.setVisibility(View.GONE);
		this.noResponseView.setVisibility(View.GONE);
		this.noDataView.setVisibility(View.GONE);
		this.contentView.setVisibility(View.VISIBLE);
	}

	public final void showLoading() {
		this.loadingView.setVisibility(View.VISIBLE);
		this.noResponseView.setVisibility(View.GONE);
		this.noDataView.setVisibility(View.GONE);
		this.contentView.setVisibility(View.GONE);
	}

	public final void showNoData() {
		this.loadingView.setVisibility(View.GONE);
		this.noResponseView.setVisibility(View.GONE);
		this.noDataView.setVisibility(View.VISIBLE);
		this.contentView.setVisibility(View.GONE);
	}

	public final void showNoResponse(OnClickListener listener) {
		this.loadingView.setVisibility(View.GONE);
		this.noResponseView.setVisibility(View.VISIBLE);
		this.noDataView.setVisibility(View.GONE);
		this.contentView.setVisibility(View.GONE);
		// Replaces any listener set by an earlier call, so only the latest refresh action runs.
		this.refreshButton.setOnClickListener(listener);
	}
}
