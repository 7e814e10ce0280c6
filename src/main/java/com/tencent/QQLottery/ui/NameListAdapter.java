/*
 * Binds the saved account list to rows of the login_pop layout for the account drop-down. Each
 * bound row shows ticketName and gets new touch and delete listeners that capture its position and
 * act on LoginActivity's fields. names holds the list given to the constructor and is what
 * getCount and getView read.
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
import com.tencent.QQLottery.model.TicketData;

import java.util.List;

final class NameListAdapter extends ArrayAdapter
{
  final LoginActivity loginActivity;
  private LayoutInflater inflater;
  /**
   * Same list object handed to the ArrayAdapter superclass; the touch listener indexes into it by
   * position.
   */
  List names;

  public NameListAdapter(LoginActivity paramLoginActivity, Context paramContext, List paramList)
  {
    super(paramContext, R.layout.login_pop, paramList);
    this.loginActivity = paramLoginActivity;
    this.inflater = LayoutInflater.from(paramContext);
    this.names = paramList;
  }

  @Override
  public final int getCount()
  {
    return this.names.size();
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    NameViewHolder localNameViewHolder;
    // A null convertView means there is no row to recycle, so one is inflated and its child views
    // are cached in a NameViewHolder tag; recycled rows reuse that holder.
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.login_pop, null);
      localNameViewHolder = new NameViewHolder(this);
      localNameViewHolder.nameView = ((TextView)paramView.findViewById(R.id.tv_login_pop_name));
      localNameViewHolder.deleteView = ((ImageView)paramView.findViewById(R.id.btn_del_name));
      paramView.setTag(localNameViewHolder);
    }
    else
    {
      localNameViewHolder = (NameViewHolder)paramView.getTag();
    }
    // Null only if a recycled view carries no holder tag; such a row is returned unbound.
    if (localNameViewHolder != null)
    {
      // View ids are set to the row position, so all three views of row 0 get id 0.
      paramView.setId(paramInt);
      localNameViewHolder.nameView.setId(paramInt);
      localNameViewHolder.deleteView.setId(paramInt);
      localNameViewHolder.nameView.setText(((TicketData)this.names.get(paramInt)).ticketName);
      // New listeners are made on every bind because a recycled row may now stand for a different
      // position.
      localNameViewHolder.nameView.setOnTouchListener(new NameItemTouchListener(this, paramInt));
      localNameViewHolder.deleteView.setOnClickListener(new NameDeleteClickListener(this, paramInt));
    }
    return paramView;
  }
}
