/*
 * Loads one scheme through LotteryApi.fetchLotteryScheme and fills the views of
 * MyHemaiDetailsActivity with it. onPreExecute hides the no-response layout and shows the loading
 * layout, and doInBackground fetches with four string parameters. onPostExecute hides loading and
 * passes the HemaiDetail to handleResult from NetRequestTask. On success onResultReceived fills
 * the header, state, numbers and match list. Error code -10 sends the user to login, and other
 * outcomes show a toast or the no-response layout.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.HemaiDetail;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;

import java.util.ArrayList;
import java.util.regex.Pattern;

final class HemaiDetailsTask extends NetRequestTask
{
  final MyHemaiDetailsActivity activity;

  private HemaiDetailsTask(MyHemaiDetailsActivity activity)
  {
    this.activity = activity;
  }

  HemaiDetailsTask(MyHemaiDetailsActivity activity, byte unused)
  {
    this(activity);
  }

  private HemaiDetail fetchDetail(String[] params)
  {
    HemaiDetail detail = null;
    try{
    // Exactly four parameters are read in order and passed on. Fewer throws, and the catch turns
    // that into null.
    String str1 = params[0];
    String str2 = params[1];
    String str3 = params[2];
    String str4 = params[3];
    detail = LotteryApi.fetchLotteryScheme(this.activity, str1, str2, str3, str4);
    return detail;
    }catch(Exception e){
    return null;
    }
  }

  protected final void onRequestFailed()
  {
    this.activity.noResponseLayout.setVisibility(View.VISIBLE);
  }

  protected final void onResultReceived(BaseModel model)
  {
    HemaiDetail detail = (HemaiDetail)model;
    if ((detail != null) && (detail.error == null))
    {
      this.activity.initiatorView.setText(detail.initiator);
      this.activity.hemaiNoView.setText(detail.hemaiNo);
      // With no money value, both the money row and the line below it are hidden.
      if (CommonUtil.isNotEmpty(detail.money))
      {
        this.activity.moneyView.setText(detail.money + this.activity.context.getString(R.string.loty_money_end));
      }else{
      this.activity.findViewById(R.id.ly_my_hemai_money).setVisibility(View.GONE);
      this.activity.findViewById(R.id.my_hemai_money_line).setVisibility(View.GONE);
      }
      if (detail.status == 1){
      	// The colour follows the note of the activity's hemaiEntry, not the fetched detail, while
      	// the text comes from detail.statusText.
      	boolean reg = Pattern.compile("^奖金.*元$").matcher(this.activity.hemaiEntry.note).matches();
        if (reg)
        	this.activity.stateView.setTextColor(0xffA40000);	
	    else
	    	this.activity.stateView.setTextColor(0xff313131);							    
        this.activity.stateView.setText(detail.statusText);	
      }
      else if ((detail.statusText.equalsIgnoreCase(this.activity.context.getString(R.string.order_cancel))) || (detail.statusText.equalsIgnoreCase(this.activity.context.getString(R.string.order_cancel_byself)))){
        // Both cancel statuses show their text and leave the colour unchanged.
        this.activity.stateView.setText(detail.statusText);
      }
      else
      {
        this.activity.stateView.setTextColor(0xff313131);
        // guaranteed share in percent
        int i = 0;
        try
        {
          // Example: guaranteeCount 30 and totalCount 200 give 100*30/200 = 15, shown as "(保15%)".
          // Integer division truncates, so 1 of 3 gives 33. A non-numeric count or a zero total
          // throws and leaves i at 0.
          i = 100 * Integer.valueOf(detail.guaranteeCount).intValue() / Integer.valueOf(detail.totalCount).intValue();
        }
        catch (Exception e)
        {
        }
        // Progress "100" wins over any guarantee. Otherwise an i of 100 shows 全保, 0 shows no
        // guarantee note, and any other value shows the share.
        if (detail.progress.equals("100")){
          this.activity.stateView.setText("满员");
        }else if (i == 100){
          this.activity.stateView.setText("认购中 " + detail.progress + "%(全保)");
        }else if (i == 0) {
          this.activity.stateView.setText("认购中 " + detail.progress + "%");
          }else{
          this.activity.stateView.setText("认购中 " + detail.progress + "%(保" + i + "%)");
        }
      }
      if (!detail.issue.equals(""))
      {
        this.activity.lotyView.setText(detail.lotteryName + "  " + detail.issue + "期");
      }else{
      this.activity.lotyView.setText(detail.lotteryName);
      }
      this.activity.titleText.setText(detail.title);
      this.activity.descriptionView.setText(detail.description);
      this.activity.detailsScrollView.setVisibility(View.VISIBLE);

      if ((detail.numbers != null) && (detail.numbers.length() > 0))
      {
        this.activity.numLayout.setVisibility(View.VISIBLE);
        // Numbers separated by $ are put one per line, so "01 02$03 04" shows as two lines.
        String tempStr = detail.numbers.replaceAll("\\$", "\n");
        this.activity.numView.setText(tempStr);
      }
      if (!detail.entries.isEmpty())
      {
        this.activity.matchListLayout.setVisibility(View.VISIBLE);
        this.activity.entries = new ArrayList();
        this.activity.entries.clear();
        // The activity gets its own copy of the entries before showMatchItems runs.
        this.activity.entries.addAll(detail.entries);
        MyHemaiDetailsActivity.showMatchItems(this.activity, detail.playNameApp);
        // guoguan is shown only when the entries are not empty and guoguan itself is not empty.
        if (CommonUtil.isNotEmpty(detail.guoguan))//过关方式
        {
          this.activity.guoguanLayout.setVisibility(View.VISIBLE);
          this.activity.guoguanView.setText(detail.guoguan);
        }
      }
      return;
    }
    if (detail != null)
    {
      // Code -10 sends the user to LoginActivity and closes this screen. Any other error code only
      // shows the message.
      if (detail.error.name.equals("-10"))
      {
        CommonUtil.showToast(this.activity, detail.error.code);

        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
        return;
      }
      CommonUtil.showToast(this.activity, detail.error.code);
      return;
    }
    // A null result means the fetch failed, so the no-response layout is shown.
    this.activity.noResponseLayout.setVisibility(View.VISIBLE);
  }

  protected final Object doInBackground(Object[] params)
  {
    return fetchDetail((String[])params);
  }

  protected final void onPostExecute(Object result)
  {
    HemaiDetail detail = (HemaiDetail)result;
    this.activity.loadingLayout.setVisibility(View.GONE);
    handleResult(this.activity.context, detail);
  }

  protected final void onPreExecute()
  {
    this.activity.noResponseLayout.setVisibility(View.GONE);
    this.activity.loadingLayout.setVisibility(View.VISIBLE);
  }
}
