/*
 * Sets up the two list fragments once and swaps which one is visible when the tab changes. Each
 * change of the certification radio group goes to both lists, so they stay on the same filter. The
 * filter value lives in a static field, so every instance shares it and it outlives re-creation of
 * this fragment within the process. Search hands the letter list's platforms to SearchActivity as
 * a parcelable list, which depends on PlatformBean being Parcelable.
 */
package com.calledex.agency.connection.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.mvp.view.BaseMvpFragment;
import com.calledex.agency.connection.R;
import com.calledex.agency.connection.mvp.view.activity.SearchActivity;

import java.util.ArrayList;

import mvp.HostPresenter;

/**
 * The platform tab of MainActivity ("/connection/LgrsDevCloudFragment"): hosts the A-Z and the
 * by-region platform lists as child fragments, the certification filter both of them read
 * (certificationFilter: "00" all, "01" check, "02" CA, "03" public chain), and the search over
 * the loaded platforms.
 */
@Route(path = "/connection/LgrsDevCloudFragment")
public class LgrsDevCloudFragment extends BaseMvpFragment<HostPresenter> {

    /**
     * Static, so the last choice is kept across instances; it starts at "00", which shows all
     * platforms.
     */
    public static String certificationFilter = "00";

    private PlatformLetterFragment letterFragment;
    private PlatformRegionFragment regionFragment;
    private View root;

    @Override
    protected View getLayoutView2() {
        root = getLayoutInflater().inflate(R.layout.connection_fragment_lgrs_dev_cloud, null, false);
        return root;
    }

    @Override
    public void initView() {
        // After re-creation the child fragment manager already holds both fragments under these
        // tags, and looking them up first avoids adding a second pair on top of the restored ones.
        // Only letterFragment is tested because both are added together in one transaction.
        letterFragment = (PlatformLetterFragment) getChildFragmentManager().findFragmentByTag("letter");
        regionFragment = (PlatformRegionFragment) getChildFragmentManager().findFragmentByTag("region");
        if (letterFragment == null) {
            letterFragment = PlatformLetterFragment.newInstance();
            regionFragment = PlatformRegionFragment.newInstance();
            // commitNow runs the transaction at once, so both fields point at attached fragments
            // before initListener uses them; the region list starts hidden, so the letter list
            // shows first.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.platformContainer, letterFragment, "letter")
                    .add(R.id.platformContainer, regionFragment, "region")
                    .hide(regionFragment)
                    .commitNow();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        RadioGroup tabs = root.findViewById(R.id.platformTabs);
        // Any checked id other than tabRegion shows the letter list.
        tabs.setOnCheckedChangeListener((group, checkedId) -> showList(checkedId == R.id.tabRegion ? regionFragment : letterFragment));
        RadioGroup filters = root.findViewById(R.id.certificationFilters);
        filters.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.filterCheck) {
                certificationFilter = "01";
            } else if (checkedId == R.id.filterCa) {
                certificationFilter = "02";
            } else if (checkedId == R.id.filterChain) {
                certificationFilter = "03";
            } else {
                // Any other checked id, including the all option, resets the filter to "00".
                certificationFilter = "00";
            }
            // Both lists get the new filter, the hidden one included, so switching tabs shows a
            // list that is already filtered.
            letterFragment.filterByCertification(certificationFilter);
            regionFragment.filterByCertification(certificationFilter);
        });
        root.findViewById(R.id.platformSearch).setOnClickListener(this::openSearch);
    }

    private void showList(Fragment shown) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hides whichever of the two is not being shown; commit rather than commitNow means the
        // swap is applied asynchronously.
        transaction.hide(shown == letterFragment ? regionFragment : letterFragment).show(shown).commit();
    }

    private void openSearch(View view) {
        Bundle bundle = new Bundle();
        // putParcelableArrayList needs an ArrayList, hence the copy; only the letter list's
        // platforms are passed, so search covers just what that list holds.
        bundle.putParcelableArrayList("PlatformList", new ArrayList<>(letterFragment.getPlatformList()));
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
