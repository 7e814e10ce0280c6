/*
 * Shows the draw result details of one lottery term, taken from the serialized LotteryDetail in
 * the intent extra "lotyDetails". onCreate fills the header from that object, looks up the result,
 * sale, award and loading views, wires the refresh button and starts NoticeDetailsLoadTask with
 * the lottery code and term. The view fields and details are package-private, so classes in this
 * package that are handed this activity can reach them. getAwardColor picks a text colour for an
 * award row from details.lotyName and the award name's prefix, so it can only run once onCreate
 * has set details.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.LotteryDetail;
import com.tencent.QQLottery.ui.base.BaseActivity;

/**
 * 彩票公告详细
 * 这个界面没有重写onKeyDown方法相应于实体键
 *
 */
public class LotteryNoticeDetailsActivity extends BaseActivity
{
	private TextView topLottery, topTerm;
	TextView timeView, result1View, result2View, sellView, extraView;
	LinearLayout sellLayout, extraLayout;
	LinearLayout awardsDetailsLayout, noticeDetailsLayout, awardsLayout, loadingLayout; 
	ScrollView scrollView;
	LinearLayout noResponseLayout;
	private Button refreshButton;
	/**
	 * Built during field initialisation, before onCreate runs, so the listener holds this activity
	 * before any view exists.
	 */
	private View.OnClickListener refreshListener = new NoticeDetailsClickListener(this);
	LotteryDetail details;

	/**
	 * Highlight colour for the top award levels: first and second for ssq/qxc,
	 * first to third for dlt/qlc; every other award uses the middle text colour.
	 */
	static int getAwardColor(LotteryNoticeDetailsActivity detailsActivity, String award)
	{
		// A null lotyName throws here; the checks below ignore case, so "SSQ" and "ssq" match
		// alike.
		String code = detailsActivity.details.lotyName;
		if (code.equalsIgnoreCase("ssq") || code.equalsIgnoreCase("qxc"))
		{
			// Matching is by prefix of the localized award strings, so any award name that starts
			// with the award_1 or award_2 text is highlighted.
			if (award.startsWith(detailsActivity.activity.getString(R.string.award_1))
					|| award.startsWith(detailsActivity.activity.getString(R.string.award_2)))
			{
				return detailsActivity.activity.getResources().getColor(R.color.text_color);
			}
		}
		else if ((code.equalsIgnoreCase("dlt") || code.equalsIgnoreCase("qlc"))
				&& (award.startsWith(detailsActivity.activity.getString(R.string.award_1))
						|| award.startsWith(detailsActivity.activity.getString(R.string.award_2))
						|| award.startsWith(detailsActivity.activity.getString(R.string.award_3))))
		{
			return detailsActivity.activity.getResources().getColor(R.color.text_color);
		}
		// Reached for other lottery codes and for lower awards: an ssq row starting with the
		// award_3 text passes the first branch without returning and gets txt_middle.
		return detailsActivity.activity.getResources().getColor(R.color.txt_middle);
	}
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_details);
        
        Intent i = getIntent();
        // With no such extra, details is null and the first use of it for the header throws a
        // NullPointerException.
        details = (LotteryDetail)i.getSerializableExtra("lotyDetails");
        
        topLottery = (TextView) findViewById(R.id.top_lottorry);
        topTerm = (TextView) findViewById(R.id.top_term);
        topLottery.setText(details.lotyCnName);
        // For term 123 the header reads "    第123期"; the leading spaces separate it from the
        // lottery name.
        topTerm.setText("    第" + details.qihao + "期");
        
        result1View = (TextView) findViewById(R.id.tv_loty_result1);
        result2View = (TextView) findViewById(R.id.tv_loty_result2);
        timeView = (TextView) findViewById(R.id.tv_loty_time);
        sellView = (TextView) findViewById(R.id.tv_loty_sell);
        extraView = (TextView) findViewById(R.id.tv_loty_extra);
        sellLayout = (LinearLayout) findViewById(R.id.ll_loty_sell);
        extraLayout = (LinearLayout) findViewById(R.id.ll_loty_extra);
        noticeDetailsLayout = (LinearLayout) findViewById(R.id.ll_notice_details);
        awardsLayout = (LinearLayout) findViewById(R.id.ll_notice_awards);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
        awardsDetailsLayout = (LinearLayout) findViewById(R.id.ll_notice_awards_details);
        scrollView = (ScrollView) findViewById(R.id.sv_notice_details);
        noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
        refreshButton = (Button) findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(refreshListener);
        // The task takes the code first and the term second; getAwardColor also reads
        // details.lotyName, so details must be set before this load starts.
        new NoticeDetailsLoadTask(this).execute(new String[] { details.lotyName, details.qihao });
    }
}
