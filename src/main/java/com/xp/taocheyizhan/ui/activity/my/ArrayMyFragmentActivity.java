/*
 * Hosts one of the "my" list fragments in a single frame and picks which one from the intent. The
 * "fragment" extra names the fragment class, and the "bundle" extra becomes its arguments.
 * onCreate opens a transaction and, only on a fresh start, hands it to addFragment. addFragment
 * adds the chosen fragment under a tag equal to its class name, then commits.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.ui.fragment.my.MyBrowseHistoryListFragment;
import com.xp.taocheyizhan.ui.fragment.my.MyCollectListFragment;
import com.xp.taocheyizhan.ui.fragment.my.ShopListAllFragment;

public class ArrayMyFragmentActivity extends ProjectBaseEditActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_arrayfragment);

        Intent intent = getIntent();

        // The transaction is begun on every create but committed only inside addFragment.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        // After a recreation the fragment manager has already put the list back in the frame.
        if (savedInstanceState == null) {
            addFragment(intent.getStringExtra("fragment"), intent.getBundleExtra("bundle"), transaction);
        }
    }


    /**
     * 添加我的模块的fragment
     *
     * @param fragmentTag 要添加的fragment的类的名字
     * @param arguments   传递过来的参数
     * @param transaction 使用的事务
     */
    private void addFragment(String fragmentTag, Bundle arguments, FragmentTransaction transaction) {
        // Switching on a String throws NullPointerException if the "fragment" extra is missing. An
        // unrecognised name matches no case, so an empty transaction is committed and the frame
        // stays blank.
        switch (fragmentTag) {
            case "MyCollectListFragment":
                MyCollectListFragment myCollectListFragment = new MyCollectListFragment();
                myCollectListFragment.setArguments(arguments);
                // Because the tag equals the class name, findFragmentByTag with that same string
                // finds this fragment later.
                transaction.add(R.id.arrayFragment_frame, myCollectListFragment, "MyCollectListFragment");
                break;
            case "MyBrowseHistoryListFragment":
                MyBrowseHistoryListFragment browseHistoryListFragment = new MyBrowseHistoryListFragment();
                browseHistoryListFragment.setArguments(arguments);
                transaction.add(R.id.arrayFragment_frame, browseHistoryListFragment, "MyBrowseHistoryListFragment");
                break;
            case "ShopListAllFragment":
                ShopListAllFragment shopListAllFragment = new ShopListAllFragment();
                shopListAllFragment.setArguments(arguments);
                transaction.add(R.id.arrayFragment_frame, shopListAllFragment, "ShopListAllFragment");
                break;
        }
        transaction.commit();

    }
}
