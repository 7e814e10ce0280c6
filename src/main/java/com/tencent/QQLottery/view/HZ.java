/*
 * A FrameLayout whose container's first child can be dragged around inside limits set by
 * setBounds, with the result reported to a callback. Down records the raw touch point and
 * highlights the view. While the dragging flag is set, move shifts that child by the change since
 * the last event, clamped to the rectangle from 0 to maxRight and 0 to maxBottom. On up the
 * highlight is cleared. After a drag the container is emptied and hidden and onBallDropped is
 * called; otherwise onBallTouched is called. The container and callback must both be set before a
 * touch ends, and before any drag moves.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.QQLottery.R;

/**
 * 可自由拖拽的布局
 *
 */
public class HZ extends FrameLayout{
	/**
	 * Public and assigned from outside; only its first child is moved, and all its children are
	 * removed on a drop.
	 */
	public LinearLayout container;
	BallCallback callback;
	/**
	 * Last raw touch point; it is reset after every move, so each move applies only the new
	 * change.
	 */
	private int downX=0, downY=0;
	/**
	 * Both stay 0 until setBounds is called.
	 */
	private int maxRight=0,maxBottom=0;
	boolean dragging=false;
	Context context;
	GestureDetector gestureDetector ;
	
	/**
	 * The loop starts at index 1, so the first child stays visible.
	 */
	public final void hideChildren(){		//隐藏子元素
		int count=getChildCount();
		for(int i=1;i<count;i++){
			getChildAt(i).setVisibility(View.GONE);
		}
	}

	/**
	 * Note the argument order: bottom comes first, then right.
	 */
	public final void setBounds(int maxBottom, int maxRight){
		this.maxRight=maxRight  ;   //设置HZ views 只能在布局中移动
		this.maxBottom=maxBottom ;
	}
	
	public final void setCallback(BallCallback callback) {
		this.callback = callback;
	}

	public final void showChildren(){
		int count=getChildCount();
		for(int i=1;i<count;i++){
			getChildAt(i).setVisibility(View.VISIBLE);
		}
	}
	
	public HZ(Context context) {
		super(context);
		this.context = context;
	}
	
	public HZ(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		HZGestureListener gl = new HZGestureListener(this, this);		//初始化滑动GestureListener
        gestureDetector = new GestureDetector(this.context,gl );
        setupDrag();
    }

	final void startDragging() {
		dragging = true;
	}

	final void vibrate() {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator == null) {
			// Falls back to the application context if this context gives no vibrator.
			vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
		}
		vibrator.vibrate(100L);
	}
	
	public final void removeExtraViews(){
        if(getChildCount()>1){
        	// Keeps child 0. With four children, this removes indices 1 to 3.
        	removeViews(1, getChildCount()-1);
        }
	}
	
	public final void highlight(){
		this.setBackgroundResource(R.drawable.jk3_hz_selectbg);
	}
	
	public final void unhighlight(){
		this.setBackgroundResource(0);
	}

	@Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
        	downX = (int) event.getRawX();
			downY = (int) event.getRawY();
			this.setBackgroundResource(R.drawable.jk3_hz_selectbg);
            break;
        case MotionEvent.ACTION_MOVE:
            if (dragging) {
            	View boll = container.getChildAt(0);
            	int moveX = (int) event.getRawX()-downX;
            	int moveY = (int) event.getRawY()-downY;
            	int l = boll.getLeft()+moveX;
            	int t = boll.getTop()+moveY;
            	int r = boll.getRight()+moveX;
            	int b = boll.getBottom()+moveY;
            	// The checks run in order. For example, left -10 with width 40 becomes 0 to 40. If
            	// the child is wider than maxRight, the right clamp runs last and wins.
            	if(l<0){
            		l=0;
            		r=l+boll.getWidth();
            	}
            	if(r>maxRight){
            		r=maxRight;
            		l=r-boll.getWidth();
            	}
            	if(t<0){
            		t=0;
            		b=t+boll.getHeight();
            	}
            	if(b>maxBottom){
            		b=maxBottom;
            		t=b-boll.getHeight();
            	}
            	container.getChildAt(0).layout(l, t, r, b);
            	downX = (int) event.getRawX();
            	downY = (int) event.getRawY();
            }
        	break;
        case MotionEvent.ACTION_UP:
        	this.setBackgroundResource(0);
            // The same up event either drops the ball or counts as a plain touch, depending on
            // whether startDragging ran.
            if (dragging){
                container.removeAllViews();
                container.setVisibility(View.GONE);
                
                int upX = (int) event.getRawX();
				int upY = (int) event.getRawY();
                callback.onBallDropped(upX,upY,this);
            } else{
            	int upX = (int) event.getRawX();
				int upY = (int) event.getRawY();
            	callback.onBallTouched(upX,upY,this);
            }
        	// Cleared after every up, so the next gesture starts as a plain touch.
        	dragging = false;
        	break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }
	
	private void setupDrag() {
        	
        setLongClickable(true);
        setFocusable(true);  
        setFocusableInTouchMode(true);        

        setOnTouchListener(new HZTouchListener(this));  
    }  
}
