/*
 * Handles chip dragging and chip choice for Jk3Activity. onSelect highlights each hezhiList entry
 * under the drag point and unhighlights the rest. onSelectWithItem snaps the dragged chip back to
 * its origin and adds a chip with its tag value to the first area under the drop point.
 * onSelectItem makes the tapped chip's tag the current mainGameType and shows that chip pressed
 * while the other four show normal.
 */
package com.tencent.QQLottery.ui;

import android.widget.FrameLayout;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.view.BetSelectionListener;
import com.tencent.QQLottery.view.CM;
import com.tencent.QQLottery.view.HZ;

final class BallTouchListener
  implements BetSelectionListener
{
  final Jk3Activity activity;

  BallTouchListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onSelect(int x, int y)
  {
    // Highlight the area under the dragged chip
    for (int i = 0; i < this.activity.hezhiList.size(); i++)
    {
      HZ hz = (HZ)this.activity.hezhiList.get(i);
      int width = hz.getWidth();
      int height = hz.getHeight();
      int[] location = new int[2];
      hz.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      // The test uses screen coordinates with inclusive edges, and it runs again on every move, so
      // a highlight follows the pointer.
      if ((x >= left) && (x <= width + left) && (y >= top) && (y <= top + height))
        hz.highlight();
      else
        hz.unhighlight();
    }
  }

  @Override
  public final void onSelectWithItem(int x, int y, CM cm)
  {
    // This reset runs before any hit test, so the chip views are reset even when the drop lands
    // outside every area.
    Jk3Activity.resetChipViews(this.activity);
    // Put the chip back to its original place
    int originLeft = cm.originLeft;
    int originTop = cm.originTop;
    cm.layout(originLeft, originTop, originLeft + cm.getWidth(), originTop + cm.getHeight());
    String chipValue = cm.getTag().toString();
    for (int k = 0; k < this.activity.hezhiList.size(); k++)
    {
      FrameLayout area = (FrameLayout)this.activity.hezhiList.get(k);
      int width = area.getWidth();
      int height = area.getHeight();
      int[] location = new int[2];
      area.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      if ((x < left) || (x > left + width) || (y < top) || (y > top + height))
        continue;
      // Clears the highlight left from dragging before adding the chip. The return below means
      // only the first matching area in hezhiList gets the chip.
      area.setBackgroundResource(0);
      this.activity.playSound(R.raw.hz_select);
      this.activity.addChip(area, chipValue);
      this.activity.updateTotal();
      return;
    }
  }

  @Override
  public final void onSelectItem(CM cm)
  {
    this.activity.mainGameType = cm.getTag().toString();
    this.activity.playSound(R.raw.cm_select);
    this.activity.chip2View.setBackgroundResource(R.drawable.cm_2);
    this.activity.chip10View.setBackgroundResource(R.drawable.cm_10);
    this.activity.chip20View.setBackgroundResource(R.drawable.cm_20);
    this.activity.chip50View.setBackgroundResource(R.drawable.cm_50);
    this.activity.chip100View.setBackgroundResource(R.drawable.cm_100);
    int pressedResource;
    // A tag other than 2, 10, 20, 50 or 100 falls back to the pressed image for 2, while
    // mainGameType still keeps the unknown value.
    if (this.activity.mainGameType.equals("2"))
      pressedResource = R.drawable.cm_2_press;
    else if (this.activity.mainGameType.equals("10"))
      pressedResource = R.drawable.cm_10_press;
    else if (this.activity.mainGameType.equals("20"))
      pressedResource = R.drawable.cm_20_press;
    else if (this.activity.mainGameType.equals("50"))
      pressedResource = R.drawable.cm_50_press;
    else if (this.activity.mainGameType.equals("100"))
      pressedResource = R.drawable.cm_100_press;
    else
      pressedResource = R.drawable.cm_2_press;
    cm.setBackgroundResource(pressedResource);
  }
}
