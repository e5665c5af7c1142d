/*
 * Shows the system message screen: a transparent top bar with a back button, a pull-to-refresh
 * list backed by SystemMsgAdapter, and an empty-state view. A refresh or load-more gesture records
 * its mode in state, and a refresh also resets currPage. Each gesture then closes its indicator
 * two seconds later through the shared handler. The adapter starts with an empty list and nothing
 * in this class adds items, so initView ends by making the empty view visible.
 */
package com.fenlerix.springbreezepower.ui.message;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity{
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    View empty;

    /**
     * Values stored in state: idle, pull-to-refresh and load-more.
     */
    public static final int STATE_NORMAL = 0;

    public static final int STATE_REFREH = 1;

    public static final int STATE_MORE = 2;

    private int state;

    /**
     * Page counters start at 1, and a refresh sets currPage back to 1.
     */
    private int currPage = 1;

    private int totalPage = 1;

    /**
     * Created once in initView with an empty list.
     */
    private SystemMsgAdapter mRecyclerViewAdapter;
    /**
     * Created in initView, so it binds to the looper of the thread running initView, and its
     * delayed tasks run on that thread.
     */
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        topbar.setTitle(R.string.system_message).setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        // A divider of zero height drawn in a transparent colour hides the top bar's bottom line.
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        handler = new Handler();
        // Keeps the list in place while the refresh header is pulled down, instead of moving it
        // with the header.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.colorAccent, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh pages from 1 again; load-more leaves currPage unchanged.
                currPage = 1;
                state = STATE_REFREH;
                // After 2000 ms the header is closed. runOnUiThread makes sure finishRefresh runs
                // on the main thread whatever looper the handler uses.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MessageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.finishRefresh();
                            }
                        });

                    }
                }, 2000);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Draws a line between consecutive rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mRecyclerViewAdapter = new SystemMsgAdapter(new ArrayList<>(), this);

        recyclerView.setAdapter(mRecyclerViewAdapter);

        mRecyclerViewAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Load-more only records STATE_MORE and closes the footer after 2000 ms; currPage and
        // totalPage are not changed here.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                state = STATE_MORE;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MessageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.finishLoadMore();
                            }
                        });

                    }
                }, 2000);
            }
        });
        emptyText.setText(R.string.no_data);
        emptyText.setTextColor(getResources().getColor(R.color.gray_CBD1D8));
        // Shown with no condition, since the adapter was created with an empty list.
        empty.setVisibility(View.VISIBLE);
    }
}
