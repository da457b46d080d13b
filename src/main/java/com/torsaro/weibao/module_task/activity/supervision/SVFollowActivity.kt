/*
 * Shows a tabbed pager of supervision fragments: a fault page always, and a check page only when
 * LocalCache reports a department admin. initView fills the parallel fragments and tabTitles lists
 * and hands them to SectionsPagerAdapter. It then links the TabLayout to the pager and replaces
 * each tab's view with a custom layout whose title is picked by fragment type. Selecting a page
 * sends a local broadcast whose action depends on the selected fragment's type. The
 * CompositeDisposable is created in initView and disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity.supervision

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivitySvFollowBinding
import com.torsaro.weibao.module_task.fragment.SVLiftCheckFragment
import com.torsaro.weibao.module_task.fragment.SVLiftFaultFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

class SVFollowActivity : BaseActivity() {
    private val TAG = "SVFollowActivity"
    private lateinit var binding: ActivitySvFollowBinding
    private lateinit var mSectionsPagerAdapter: SectionsPagerAdapter

    private var compositeDisposable:CompositeDisposable? = null

    /**
     * Pages in display order; index i here matches index i in tabTitles and in the pager, which
     * the adapter and both type checks in initView rely on.
     */
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var tabTitles: MutableList<String>

    private var registerCode:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvFollowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        setSupportActionBar(binding.appbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        this.compositeDisposable = CompositeDisposable()

        // A capacity of 2 is the most pages the two add methods can produce.
        this.fragments = ArrayList<Fragment>(2)
        this.tabTitles = ArrayList<String>(2)

        // Call order sets tab order: the fault page is always at index 0, and the check page, if
        // added, is at index 1.
        this.addLiftFaultPage()
        this.addLiftCheckPage()

        binding.tlTab.tabMode  = TabLayout.MODE_FIXED
        val fragmentManager = activity.supportFragmentManager
        this.mSectionsPagerAdapter =
            SectionsPagerAdapter(fragmentManager, fragments, tabTitles)

        // With at most two pages, a limit of 3 keeps every page alive after it is first created,
        // rather than destroying it when it is off screen.
        binding.vpContainer.offscreenPageLimit = 3
        binding.vpContainer.swipeEnabled = false;
        binding.vpContainer.adapter = mSectionsPagerAdapter
        binding.vpContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The broadcast is chosen by the fragment's type, not by position, so a non-admin
                // with only the fault page still sends the matching action; any other type sends
                // nothing.
                val fragment: Fragment = fragments[(position)]
                if (activity != null) {
                    if (fragment is SVLiftFaultFragment) {
                        val intent = Intent("TASK_TAB_CHANGE_TODO")
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    } else if (fragment is SVLiftCheckFragment) {
                        val intent = Intent("TASK_TAB_CHANGE_ATTENTION")
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // This must run after the adapter is set, so that tabCount equals the page count the loop
        // below walks.
        binding.tlTab.setupWithViewPager(binding.vpContainer)
        for (i in 0 until binding.tlTab.tabCount) {
            val tab = binding.tlTab.getTabAt(i)
            if(tab != null){
                // The visible tab title comes from this layout's tv_title, chosen by fragment
                // type; the matching tabTitles entry is only what getPageTitle returns.
                tab.setCustomView(R.layout.task_item_task_tab)
                val view = tab.customView
                if(view != null){
                    val tvTitle:TextView = view.findViewById(R.id.tv_title)
                    val fragment: Fragment = fragments[(i)]
                    if (fragment is SVLiftFaultFragment) {
                        tvTitle.text = "事故处置"
                    } else if (fragment is SVLiftCheckFragment) {
                        tvTitle.text = "监督检查"
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 删除所有观察者
        if (this.compositeDisposable != null) {
            this.compositeDisposable?.dispose()
        }

        if (this.compositeDisposable != null) {
            this.compositeDisposable?.dispose()
        }
    }

    private fun addLiftFaultPage() {
        this.fragments.add(SVLiftFaultFragment.newInstance(registerCode))
        this.tabTitles.add("待处理")
    }

    private fun addLiftCheckPage() {
        // Non-admins get a single-page pager, so fragments and tabTitles each hold one entry.
        if(LocalCache.isDepartmentAdmin()){
            this.fragments.add(SVLiftCheckFragment.newInstance(registerCode))
            this.tabTitles.add("需关注")
        }
    }

    /**
     * Serves fragments and titles by position from the lists it was given; getCount follows
     * fragments.size, so both lists must be the same length or getPageTitle throws for a missing
     * index.
     */
    class SectionsPagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
        private val tabTitles: List<String>
    ) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }


}
