/*
 * Shows a list of match pairings. onCreate binds the loading, no-response and list views, attaches
 * JczqPeiDuiAdapter, and starts JczqPeiDuiDataTask with the first five strings of the "jczqpeidui"
 * intent extra.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.PeiDuiResult;
import com.tencent.QQLottery.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Vector;

public class JczqPeiDuiActivity extends BaseActivity {
    LinearLayout loadingLayout;
    LinearLayout noResponseLayout;
    ListView matchListView;
    private JczqPeiDuiAdapter peiDuiAdapter;
    PeiDuiResult matchInfo;
    Vector matches = new Vector();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jczq_peidui);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
        noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
        matchListView = (ListView) findViewById(R.id.jczq_peiduiLV);
        peiDuiAdapter = new JczqPeiDuiAdapter(this, this);
        matchListView.setAdapter(peiDuiAdapter);
        // The extra must hold at least five entries; a shorter list throws
        // IndexOutOfBoundsException, and a missing extra throws NullPointerException.
        ArrayList<String> arraylist = getIntent().getStringArrayListExtra("jczqpeidui");
        new JczqPeiDuiDataTask(this, (byte) 0).execute(new String[] { arraylist.get(0), arraylist.get(1), arraylist.get(2), arraylist.get(3), arraylist.get(4) });
    }


}
