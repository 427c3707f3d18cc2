// Stand-in for androidx.fragment.app.Fragment over the framework's android.app.Fragment, under the
// renamed names the app calls. Each framework lifecycle hook also calls its renamed hook.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.a_2;
import androidx.activity.result.b_2;
import androidx.activity.result.c_2;

public class Fragment extends android.app.Fragment {
    public final List<b_2<a_2>> resultCallbacks = new ArrayList<>();

    public Context X() {
        return getContext();
    }

    public android.app.Activity Q() {
        return getActivity();
    }

    /** The arguments, never null. */
    public Bundle V() {
        return getArguments() != null ? getArguments() : new Bundle();
    }

    public FragmentManager W() {
        return new FragmentManager(getChildFragmentManager());
    }

    public FragmentManager o0() {
        return new FragmentManager(getFragmentManager());
    }

    public String A0(int resId) {
        return getString(resId);
    }

    public String B0(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public void m2(Bundle args) {
        setArguments(args);
    }

    public void o2(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void y2(Intent intent) {
        startActivity(intent);
    }

    /** registerForActivityResult: the launcher starts the activity for a result that reaches the callback. */
    public c_2<Intent> a2(d.c_2 contract, b_2<a_2> callback) {
        resultCallbacks.add(callback);
        int requestCode = resultCallbacks.size() - 1;
        return intent -> startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).a(new a_2(resultCode, data));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a1(savedInstanceState);
    }

    public void a1(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return e1(inflater, container, savedInstanceState);
    }

    public View e1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        z1(view, savedInstanceState);
    }

    public void z1(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        U0(savedInstanceState);
    }

    public void U0(Bundle savedInstanceState) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        d1(menu, inflater);
    }

    public void d1(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return o1(item);
    }

    public boolean o1(MenuItem item) {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        x1();
    }

    public void x1() {
    }

    @Override
    public void onResume() {
        super.onResume();
        v1();
    }

    public void v1() {
    }

    @Override
    public void onPause() {
        super.onPause();
        q1();
    }

    public void q1() {
    }
}
