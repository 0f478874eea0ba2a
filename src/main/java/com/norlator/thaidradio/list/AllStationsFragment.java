/*
 * Page 0 of the pager: a list built from six fixed keys whose row taps go to
 * ListItemClickListener. The static methods here are the row actions: the first opens
 * OptionActivity with a slide animation, and the next three open a URL from string resources in a
 * viewer app. Every time the page's view is created it also runs a StationUpdateTask.
 */
package com.norlator.thaidradio.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norlator.thaidradio.OptionActivity;
import com.norlator.thaidradio.R;
import com.norlator.thaidradio.StationUpdateTask;
import com.norlator.thaidradio.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Page 0, the menu: sleep timer, manual, about, more apps, a native ad row and a banner row. It
 * also starts the station list update.
 */
public class AllStationsFragment extends Fragment {

    public MenuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context outlives the activity and is what the update task is given.
        Context ctx = getActivity().getApplicationContext();
        View rootView = inflater.inflate(R.layout.all_layout, container, false);
        // Rows appear in this key order, position 0 being "alarm" and the last two being the
        // native-ad and banner rows.
        adapter = new MenuAdapter(getActivity(), 0, new ArrayList(Arrays.asList("alarm", "manual", "about", "moreapps", "native", "banner")));
        ListView listView = rootView.findViewById(R.id.all_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
        // Runs on every onCreateView, so each time the view is rebuilt another update starts.
        new StationUpdateTask(this, ctx).execute();
        return rootView;
    }

    public static void onFirstItemSelected(Activity activity, Context ctx) {
        Intent intent = new Intent(ctx, OptionActivity.class);
        // OptionActivity receives "isleft" set to true.
        intent.putExtra("isleft", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public static void onSecondItemSelected(Context ctx) {
        openLink(ctx, R.string.manual_url);
    }

    public static void onThirdItemSelected(Context ctx) {
        openLink(ctx, R.string.about_url);
    }

    public static void onFourthItemSelected(Context ctx) {
        openLink(ctx, R.string.moreapps_url);
    }

    static void openLink(Context ctx, int urlId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctx.getString(urlId)));
        // Needed because ctx may be the application context, and starting an activity from a
        // non-activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
