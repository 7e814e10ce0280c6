/*
 * Adapter that lists MyAccountActivity's transactions, one transaction_item row per ExtendedInfo,
 * showing time, type, amount and an icon. Rows are recycled through a TransactionViewHolder kept
 * in each view's tag. The amount is shown with each U+FFE5 character removed and is red when it
 * starts with a plus sign. The icon is visible only when MyAccountActivity.bothNonZero accepts the
 * entry's id and extra.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ExtendedInfo;

import java.util.List;

final class TransactionAdapter extends ArrayAdapter {
  final MyAccountActivity activity;

  private LayoutInflater inflater;

  private List items;

  public TransactionAdapter(MyAccountActivity myaccountactivity, Context context,
      List list) {
    super(context, R.layout.transaction_item, list);
    activity = myaccountactivity;
    inflater = LayoutInflater.from(context);
    items = list;
  }

  /**
   * Appends straight to items without notifying the adapter, so the caller must call
   * notifyDataSetChanged before the list shows the new rows.
   */
  public final void addItems(List list) {
    items.addAll(list);
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewgroup) {
    TransactionViewHolder transactionviewholder;
    // A new row is inflated and its four child views are looked up once; a recycled row gets the
    // same holder back from its tag.
    if (view == null) {
      view = inflater.inflate(R.layout.transaction_item, null);
      transactionviewholder = new TransactionViewHolder(this);
      transactionviewholder.timeView = (TextView) view.findViewById(R.id.trans_time);
      transactionviewholder.typeView = (TextView) view.findViewById(R.id.trans_type);
      transactionviewholder.moneyView = (TextView) view.findViewById(R.id.trans_money);
      transactionviewholder.iconView = (ImageView) view.findViewById(R.id.detail_img);
      view.setTag(transactionviewholder);
    } else {
      transactionviewholder = (TransactionViewHolder) view.getTag();
    }
    transactionviewholder.timeView.setText(((ExtendedInfo) items.get(i)).code3);
    transactionviewholder.typeView.setText(((ExtendedInfo) items.get(i)).name3);
    transactionviewholder.moneyView.setText(((ExtendedInfo) items.get(i)).text.replace("\uFFE5", ""));
    if (MyAccountActivity.bothNonZero(((ExtendedInfo) items.get(i)).id, ((ExtendedInfo) items.get(i)).extra)) {
      // INVISIBLE keeps the icon's space in the layout, unlike GONE.
      transactionviewholder.iconView.setVisibility(ImageView.VISIBLE);
    } else {
      transactionviewholder.iconView.setVisibility(ImageView.INVISIBLE);
    }
    String s = ((ExtendedInfo) items.get(i)).text.replace("\uFFE5", "");
    // Example: "+12.00" turns red, while "-5.00" and "8.00" use my_labeltxt. Both branches set a
    // color because a recycled row may still carry the other one.
    if (s.startsWith("+")) {
      transactionviewholder.moneyView.setTextColor(0xffff0000);
    } else {
      transactionviewholder.moneyView.setTextColor(getContext().getResources().getColor(R.color.my_labeltxt));
    }
    transactionviewholder.moneyView.setText(s);
    return view;
  }
}
