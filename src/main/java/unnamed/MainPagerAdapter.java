package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the jobs screen: the fragments in the order the activity lists them, each titled by
 * the string its {@link TipVisitFormListener#getTitle()} names. The list is the activity's own,
 * so after it is refilled a notifyDataSetChanged rebuilds the pages.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final Context context;

    public MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, Context context) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int position = fragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment instanceof TipVisitFormListener) {
            return context.getString(((TipVisitFormListener) fragment).getTitle());
        }
        return "";
    }
}
