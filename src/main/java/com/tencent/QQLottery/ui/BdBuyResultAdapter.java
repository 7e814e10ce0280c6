/*
 * Binds each match from the shared AppConstants.listAr into a row with three cells: host name with
 * winOdds, a middle cell with drawOdds, and guest name with loseOdds. Each inflated row looks up
 * its TextViews once and keeps them in a MatchViewHolder stored as the view's tag. On every bind,
 * each cell's background and text colours are restyled from the entity's selections flags. A
 * nonzero rangQiu also shows a signed, coloured label between two side labels.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.JczqMatchEntity;
import com.tencent.QQLottery.util.AppConstants;

/**
 * Rows come straight from the shared AppConstants.listAr. The count follows that list,
 * and a change there shows only after notifyDataSetChanged.
 */
final class BdBuyResultAdapter extends BaseAdapter {

	final BdBuyActivity activity;
	private Context context;
	private LayoutInflater inflater;

	public BdBuyResultAdapter(BdBuyActivity bdBuyActivity,Context context) {
		this.activity = bdBuyActivity;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return AppConstants.listAr.size();
	}

	@Override
	public Object getItem(int position) {
		return AppConstants.listAr.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids are not stable across changes to listAr.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A null convertView means a fresh row: it is inflated, every TextView is looked up once
		// and the holder goes in the tag. A recycled row reuses its tagged holder.
		MatchViewHolder holder = null;
		if (convertView == null) {
			holder = new MatchViewHolder(activity, (byte) 0);
			// Inflated with a null parent, so layout params on the row's root are not resolved
			// against the list.
			convertView = inflater.inflate(R.layout.jczqresultitemspf, null);
			holder.hostTeamName = (TextView) convertView
					.findViewById(R.id.hostTeamName);
			holder.hostTeamSp = (TextView) convertView
					.findViewById(R.id.hostTeamSP);
			holder.guestTeamName = (TextView) convertView
					.findViewById(R.id.guestTeamName);
			holder.guestTeamSp = (TextView) convertView
					.findViewById(R.id.guestTeamSP);
			holder.rangQiu = (TextView) convertView
					.findViewById(R.id.rangQiu);
			holder.vsSp = (TextView) convertView.findViewById(R.id.VsSP);
			holder.winTxt = (TextView) convertView
					.findViewById(R.id.winTxt);
			holder.lossTxt = (TextView) convertView
					.findViewById(R.id.lossTxt);
			holder.pingTxt = (TextView) convertView
					.findViewById(R.id.pingTxt);
			holder.rangQLeft = (TextView) convertView
					.findViewById(R.id.rangQLeft);
			holder.rangQRight = (TextView) convertView
					.findViewById(R.id.rangQRight);
			holder.spTxt = (TextView) convertView.findViewById(R.id.SPTxt);
			convertView.setTag(holder);
		} else {
			holder = (MatchViewHolder) convertView.getTag();
		}

		JczqMatchEntity entity = ((JczqMatchEntity) AppConstants.listAr
				.get(position));

		holder.hostTeamName.setText(entity.homeTeam);
		holder.hostTeamSp.setText(entity.winOdds);
		holder.guestTeamName.setText(entity.visitTeam);
		holder.guestTeamSp.setText(entity.loseOdds);
		holder.vsSp.setText(entity.drawOdds);

		// rangQiu must be an integer string, or parseInt throws NumberFormatException. Example:
		// "1" shows "+1" in red, "-1" shows "-1" in green, and "0" hides all three labels.
		int rq = Integer.parseInt(entity.rangQiu);
		if (rq != 0) {
			holder.rangQiu.setVisibility(View.VISIBLE);
			holder.rangQLeft.setVisibility(View.VISIBLE);
			holder.rangQRight.setVisibility(View.VISIBLE);

			if (rq > 0) {
				holder.rangQiu.setTextColor(context.getResources().getColor(
						R.color.jc_red));
				holder.rangQiu.setText("+" + entity.rangQiu);
			} else {
				holder.rangQiu.setTextColor(context.getResources().getColor(
						R.color.jc_green));
				holder.rangQiu.setText(entity.rangQiu);
			}

		} else {
			// The text is cleared as well as hidden because a recycled row may still carry a
			// previous match's label.
			holder.rangQiu.setText("");
			holder.rangQiu.setVisibility(View.GONE);
			holder.rangQLeft.setVisibility(View.GONE);
			holder.rangQRight.setVisibility(View.GONE);
		}

		// selections needs at least three entries: index 0 styles the host cell, 1 the middle cell
		// and 2 the guest cell.
		boolean[] selectFlags = entity.selections;
		// Runs after the rangQiu colouring above, so a selected host cell turns that label white.
		// The background goes on the host name's grandparent.
		if (selectFlags[0]) {
			// 主胜
			((View) holder.hostTeamName.getParent().getParent())
					.setBackgroundResource(R.drawable.jcbuylist_item_select);
			holder.hostTeamName.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.winTxt.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.rangQLeft.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.rangQRight.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.rangQiu.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.hostTeamSp.setTextColor(context.getResources().getColor(
					R.color.white));
		} else {
			// 主胜
			((View) holder.hostTeamName.getParent().getParent())
					.setBackgroundResource(R.drawable.jcbuylist_item);
			// Resets what the selected branch set so a recycled row loses its white text. rangQiu
			// is the one exception, because its colour was already set above.
			holder.hostTeamName.setTextColor(context.getResources().getColor(
					R.color.txt_deep));
			holder.winTxt.setTextColor(context.getResources().getColor(
					R.color.txt_middle));

			holder.hostTeamSp.setTextColor(context.getResources().getColor(
					R.color.txt_middle));

			holder.rangQLeft.setTextColor(context.getResources().getColor(
					R.color.txt_middle));
			holder.rangQRight.setTextColor(context.getResources().getColor(
					R.color.txt_middle));
		}

		// Unlike the host and middle cells, the guest background is set on the name's direct
		// parent.
		if (selectFlags[2]) {
			// 主负
			((View) holder.guestTeamName.getParent())
					.setBackgroundResource(R.drawable.jcbuylist_item_select);
			holder.guestTeamName.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.lossTxt.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.guestTeamSp.setTextColor(context.getResources().getColor(
					R.color.white));
		} else {
			((View) holder.guestTeamName.getParent())
					.setBackgroundResource(R.drawable.jcbuylist_item);
			holder.guestTeamName.setTextColor(context.getResources().getColor(
					R.color.txt_deep));
			holder.lossTxt.setTextColor(context.getResources().getColor(
					R.color.txt_middle));
			holder.guestTeamSp.setTextColor(context.getResources().getColor(
					R.color.txt_middle));
		}

		// Middle cell: its background sits on vsSp's grandparent, and unselected spTxt uses
		// txt_light rather than txt_middle.
		if (selectFlags[1]) {
			// 主平
			((View) holder.vsSp.getParent().getParent())
					.setBackgroundResource(R.drawable.jcbuylist_item_select);

			holder.vsSp.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.pingTxt.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.spTxt.setTextColor(context.getResources().getColor(
					R.color.white));
		} else {
			// 主平
			((View) holder.vsSp.getParent().getParent())
					.setBackgroundResource(R.drawable.jcbuylist_item);
			holder.vsSp.setTextColor(context.getResources().getColor(
					R.color.txt_middle));
			holder.pingTxt.setTextColor(context.getResources().getColor(
					R.color.txt_middle));
			holder.spTxt.setTextColor(context.getResources().getColor(
					R.color.txt_light));
		}

		return convertView;
	}
}
