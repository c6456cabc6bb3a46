/*
 * A screen with a search field and a result list. onCreate injects the module and route managers.
 * onCreateView binds the views, sets the adapter and attaches the text watcher. Every text change
 * reruns search, which rebuilds the adapter's collection in place from each active module's
 * results and refreshes the list. A tap hides the keyboard and passes the hit's Uri to the route
 * manager along with the hosting activity.
 */
package com.base.consult.module.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.adapters.BindableViewArrayAdapter;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ModuleManager;
import com.base.consult.module.SearchModule;
import com.base.consult.module.search.ISearchResult;
import com.base.consult.navigation.RouteManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Search: the text typed in the search field (lower-cased, as the modules match their lower-cased
 * labels) goes to every active module's getSearchResults; the hits are listed, and tapping one
 * routes its Uri. An empty field lists nothing.
 */
public class SearchResultFragment extends ConsultFragment {

    @InjectView(R.id.lst_search)
    ListView mLstSearch;

    @Inject
    ModuleManager mModuleManager;
    @Inject
    RouteManager mRouteManager;

    private BindableViewArrayAdapter<ISearchResult> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so both managers are set before onCreateView adds
        // listeners that use them.
        ApplicationController.from(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        // Must follow the inflate, because ButterKnife fills mLstSearch from this view.
        ButterKnife.inject(this, view);
        // A new adapter is made on each view creation; its collection is the list that search
        // fills.
        mAdapter = new BindableViewArrayAdapter<>(getActivity(), R.layout.search_result_listitem);
        mLstSearch.setAdapter(mAdapter);
        mLstSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                hideKeyboard();
                // The position indexes the adapter's current collection, which search rebuilt on
                // the last text change.
                mRouteManager.navigate(getConsultActivity(), mAdapter.getItem(position).getTarget());
            }
        });
        ((EditText) view.findViewById(R.id.txt_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // "  Top Up " becomes "top up"; toLowerCase without a locale uses the device's
                // default locale.
                search(s.toString().trim().toLowerCase());
            }
        });
        return view;
    }

    private void search(String input) {
        // Hits are written into the list that getCollection returns, and the adapter is notified
        // afterwards instead of being given a new list.
        List<ISearchResult> hits = mAdapter.getCollection();
        hits.clear();
        // Empty or whitespace-only text leaves the list cleared, so no module is queried.
        if (input.length() > 0) {
            for (AbstractModule module : mModuleManager.getModules()) {
                // Inactive modules are skipped and a null result adds nothing; hits follow the
                // order of getModules.
                List<ISearchResult> results = module.isActive() ? module.getSearchResults(input) : null;
                if (results != null) {
                    hits.addAll(results);
                }
            }
        }
        // This also runs for empty input, so the cleared list is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Clears the injected view references once the view is gone, before the superclass tears
        // down.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Activity activity) {
        return activity.getString(R.string.search_title);
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        // Ties this screen to SearchModule.
        return SearchModule.class;
    }
}
