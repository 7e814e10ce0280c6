/*
 * Shows a list of activity cards. onCreate wires up the list, its adapter and listeners, starts
 * ActiveListLoadTask, and sizes cards from a default image. loadActivityImages prunes the image
 * cache directory down to the current items' file names, then decodes each cached image or starts
 * ActiveImageLoadTask for it. Each bitmap decoded here goes through addImageView, which wraps it
 * in an ImageView tagged with its item, reorders the views to item order and refreshes the
 * adapter. The card size fields are shared and rewritten by every addImageView call, so the last
 * image added sets them.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ActiveData;
import com.tencent.QQLottery.model.ActivityItem;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActiveCenterActivity extends BaseActivity
{

	ActiveCenterAdapter adapter;
	
	ActiveData activeData;
	
	ListView activityListView;
	
	LinearLayout loadingLayout;	//列表加载中提示信息
	
	LinearLayout noResponseLayout;	//无响应提示框
	
	LinearLayout noActiveLayout;	//暂时无活动提示信息
	
	/**
	 * Views placed in the same order as activeData.items; filled by arrangeImageViews.
	 */
	ArrayList sortedImageViews;
	
	int itemCount;
	
	private Button refreshButton;
	
	/**
	 * Card width is the screen width minus 40 pixels, and height keeps the aspect ratio of the
	 * most recently measured image.
	 */
	int cardWidth;
	int cardHeight;
	
	/**
	 * Views in the order their bitmaps were added, which can differ from item order when
	 * asynchronous loads finish out of order.
	 */
	ArrayList imageViews = new ArrayList();
	
	private View.OnClickListener refreshListener = new ActiveRefreshClickListener(this);
	
	//活动列表一项被选中的监听器
	private AdapterView.OnItemClickListener itemClickListener = new ActiveCenterItemClickListener(this);
	
	public ActiveCenterActivity()
	{
		sortedImageViews = new ArrayList();
	}
	
	private static String getFileName(String str)
	{
		// 47 is the char code of '/', so "a/b/c.png" gives "c.png"; a string with no slash yields
		// -1 + 1 = 0 and is returned whole.
		return str.substring(str.lastIndexOf(47) + 1);
	}
	
	
	
	/**
	 * Places each loaded view at the position of its item in activeData.items, so the list
	 * follows data order rather than load order. A view whose item is not found, or whose index is
	 * outside sortedImageViews, is skipped without notice.
	 */
	private void arrangeImageViews()
	{
		for(int i = 0; i < imageViews.size(); i++) {
			ActivityItem temp = (ActivityItem)((ImageView)imageViews.get(i)).getTag();
			int index = activeData.items.indexOf(temp);
			try {
				sortedImageViews.set(index, (ImageView)imageViews.get(i));
			} catch(Exception e) { }
		}
	}
	
	void addImageView(Bitmap bitmap, ActivityItem item)
	{
		int h = bitmap.getHeight();
		int w = bitmap.getWidth();
		cardWidth = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - 40;
		// Scales height to the bitmap's aspect ratio. For example, a 480-pixel screen gives width
		// 440, and a 220x100 bitmap gives (440/220)*100 = 200. Float division keeps the ratio from
		// truncating.
		cardHeight = (int)((float)cardWidth / w * h);
		ImageView imageView = new ImageView(activity);
		// The tag ties the view back to its item, which arrangeImageViews uses to find the view's
		// position.
		imageView.setTag(item);
		imageView.setImageBitmap(bitmap);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		imageViews.add(imageView);
		// Re-sorting all views after each add keeps item order whatever order the images arrive
		// in.
		arrangeImageViews();
		adapter.notifyDataSetChanged();
	}

	//清理缓存目录后，优先使用本地缓存的活动图片，没有缓存时再下载
	void loadActivityImages(List items)
	{
		List fileNames = new ArrayList();
		for(ActivityItem item : (List<ActivityItem>) items) {
			fileNames.add(getFileName(item.imageUrl));
		}
		// Cache names are only the URL's last path segment, so two URLs ending in the same name
		// share one file.
		cleanCacheDir((new StringBuilder(String.valueOf(Tools.getAppDataDir(activity)))).append("ImageInfo/").toString(), fileNames);
		for(ActivityItem item : (List<ActivityItem>) items) {
			String path = (new StringBuilder(String.valueOf(Tools.getAppDataDir(activity))))
					.append("ImageInfo/").append(getFileName(item.imageUrl)).toString();
			File imageFile = new File(path);
			if(imageFile.exists()) {
				try {
					FileInputStream fis = new FileInputStream(imageFile);
					try {
						// The stream is closed in finally even when decoding or adding throws; any
						// exception then skips just this item.
						addImageView(BitmapFactory.decodeStream(fis), item);
					} finally {
						fis.close();
					}
				} catch(Exception e) { }
			} else {
				// The task receives this item together with the cache path that was looked up for
				// it.
				new ActiveImageLoadTask(this, item).execute(new String[] { path });
			}
		}
	}

	/**
	 * Deletes every file in dirStr whose name matches no entry of fileList, comparing
	 * case-insensitively. dirStr must end with a separator because file paths are built by plain
	 * concatenation. A missing directory is created (last level only) and nothing is deleted.
	 */
	private static void cleanCacheDir(String dirStr, List fileList)
	{
		File dirFile = new File(dirStr);
		if(!dirFile.exists()) {
			dirFile.mkdir();
		} else {
			String fileArr[] = dirFile.list();
			for(String curfile : fileArr) {
				boolean listed = false;
				Iterator iterator = fileList.iterator();
				while(iterator.hasNext()) {
					String str = (String)iterator.next();
					if(curfile.equalsIgnoreCase(str)) {
						listed = true;
						break;
					}
				}
				//只删除不在列表中的缓存文件
				if(!listed) {
					File tmpfile = new File((new StringBuilder(String.valueOf(dirStr))).append(curfile).toString());
					if(tmpfile.exists())
						tmpfile.delete();
				}
			}

		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_view);
		
		activityListView = (ListView)findViewById(R.id.lv_activity_center);	//活动列表
		loadingLayout = (LinearLayout)findViewById(R.id.ll_loadingprgress);	//加载中文字提示
		noResponseLayout = (LinearLayout)findViewById(R.id.ll_no_response);	//加载失败时提示
		noActiveLayout = (LinearLayout)findViewById(R.id.ll_no_active);	//暂时无活动时提示
		refreshButton = (Button)findViewById(R.id.btn_refresh);			//刷新加载按钮
		
		refreshButton.setOnClickListener(refreshListener);
		
		//设置适配器，绑定数据源，绑定item选中监听器
		adapter = new ActiveCenterAdapter(this, activity, new ArrayList());
		activityListView.setAdapter(adapter);
		activityListView.setOnItemClickListener(itemClickListener);
		
		// List loading starts before the card size below is computed; that size is replaced
		// whenever addImageView runs.
		new ActiveListLoadTask(this).execute(new Void[0]);
		
		//按默认活动图片计算卡片尺寸
		Drawable d = getResources().getDrawable(R.drawable.img_active_def);
		int h = d.getIntrinsicHeight();
		int w = d.getIntrinsicWidth();
		cardWidth = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - 40;
		cardHeight = (int)((float)cardWidth / w * h);
	}

}
