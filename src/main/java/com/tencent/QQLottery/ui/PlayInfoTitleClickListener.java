/*
 * Toggles the expandable play-info panels of PlayInfoActivity, one panel per lottery type, when
 * the matching title row is clicked. Each branch reads that type's layout visibility and flips it
 * between VISIBLE (0) and GONE (8). It then swaps the matching indicator button's background:
 * img_indicator when collapsed, img_indicator_pressed when expanded. The listener keeps no state
 * of its own, so the panel's visibility is the only record of whether it is open.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

/**
 * A single instance can be registered on every title view, because the clicked view's id picks the
 * panel.
 */
final class PlayInfoTitleClickListener implements View.OnClickListener {
    final PlayInfoActivity activity;

    PlayInfoTitleClickListener(PlayInfoActivity playInfoActivity) {
        this.activity = playInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Both the ssqtitlell row and the ssq_convisitybg view toggle the same ssq panel;
            // every other type responds only to its title row.
            case R.id.ssqtitlell:
            case R.id.ssq_convisitybg:
                // Visible means open, so the panel is collapsed. Example: a panel at 0 becomes 8
                // and its button shows img_indicator.
                if (this.activity.ssqPlayInfoLayout.getVisibility() == 0) {
                    this.activity.ssqPlayInfoLayout.setVisibility(8);
                    // The drawable is looked up through the activity's own activity field on every
                    // click.
                    this.activity.ssqBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator));
                    return;
                }
                // Reached for any non-zero visibility, including INVISIBLE (4), which is treated
                // as closed and so opens the panel.
                this.activity.ssqPlayInfoLayout.setVisibility(0);
                this.activity.ssqBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator_pressed));
                return;
            // Same toggle for the dlt panel and dltBgButton.
            case R.id.dlttitlell:
                if (this.activity.dltPlayInfoLayout.getVisibility() == 0) {
                    this.activity.dltPlayInfoLayout.setVisibility(8);
                    this.activity.dltBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator));
                    return;
                }
                this.activity.dltPlayInfoLayout.setVisibility(0);
                this.activity.dltBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator_pressed));
                return;
            // Same toggle for the fc3d panel and fc3dBgButton.
            case R.id.fc3dtitlell:
                if (this.activity.fc3dPlayInfoLayout.getVisibility() == 0) {
                    this.activity.fc3dPlayInfoLayout.setVisibility(8);
                    this.activity.fc3dBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator));
                    return;
                }
                this.activity.fc3dPlayInfoLayout.setVisibility(0);
                this.activity.fc3dBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator_pressed));
                return;
            // Same toggle for the qxc panel and qxcBgButton.
            case R.id.qxctitlell:
                if (this.activity.qxcPlayInfoLayout.getVisibility() == 0) {
                    this.activity.qxcPlayInfoLayout.setVisibility(8);
                    this.activity.qxcBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator));
                    return;
                }
                this.activity.qxcPlayInfoLayout.setVisibility(0);
                this.activity.qxcBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator_pressed));
                return;
            // Same toggle for the gd11x5 panel and gd11x5BgButton.
            case R.id.gd11x5titlell:
                if (this.activity.gd11x5PlayInfoLayout.getVisibility() == 0) {
                    this.activity.gd11x5PlayInfoLayout.setVisibility(8);
                    this.activity.gd11x5BgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator));
                    return;
                }
                this.activity.gd11x5PlayInfoLayout.setVisibility(0);
                this.activity.gd11x5BgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator_pressed));
                return;
            // Same toggle for the kl10f panel and kl10fBgButton.
            case R.id.kl10ftitlell:
                if (this.activity.kl10fPlayInfoLayout.getVisibility() == 0) {
                    this.activity.kl10fPlayInfoLayout.setVisibility(8);
                    this.activity.kl10fBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator));
                    return;
                }
                this.activity.kl10fPlayInfoLayout.setVisibility(0);
                this.activity.kl10fBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator_pressed));
                return;
            // Same toggle for the jczq panel and jczqBgButton.
            case R.id.jczqtitlell:
                if (this.activity.jczqPlayInfoLayout.getVisibility() == 0) {
                    this.activity.jczqPlayInfoLayout.setVisibility(8);
                    this.activity.jczqBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator));
                    return;
                }
                this.activity.jczqPlayInfoLayout.setVisibility(0);
                this.activity.jczqBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator_pressed));
                return;
            // Same toggle for the jclq panel and jclqBgButton.
            case R.id.jclqtitlell:
                if (this.activity.jclqPlayInfoLayout.getVisibility() == 0) {
                    this.activity.jclqPlayInfoLayout.setVisibility(8);
                    this.activity.jclqBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator));
                    return;
                }
                this.activity.jclqPlayInfoLayout.setVisibility(0);
                this.activity.jclqBgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator_pressed));
                return;
            // Same toggle for the k3 panel and k3BgButton.
            case R.id.k3titlell:
                if (this.activity.k3PlayInfoLayout.getVisibility() == 0) {
                    this.activity.k3PlayInfoLayout.setVisibility(8);
                    this.activity.k3BgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator));
                    return;
                }
                this.activity.k3PlayInfoLayout.setVisibility(0);
                this.activity.k3BgButton.setBackgroundDrawable(this.activity.activity.getResources().getDrawable(R.drawable.img_indicator_pressed));
                return;
            // Clicks from any other view id change nothing.
            default:
                return;
        }
    }
}
