/*
 * Stand-in for RxPermissions for RxJava 1 (com.tbruyelle.rxpermissions.RxPermissions, served by no
 * registry): Android runtime permissions as an rx.Observable<Boolean>. Permissions the context
 * already holds (Context.checkSelfPermission) answer true at once; the others are asked from the
 * platform through a headless fragment of the activity, and the observable answers when the
 * platform delivers the user's choice (true only if every permission was granted). Requests for a
 * permission already being asked wait for that same answer.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    /** Fragments added but not yet attached (not yet found by tag), per activity. */
    private static final Map<FragmentActivity, RequestFragment> sAdding = new WeakHashMap<>();

    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    /** The context must be the activity when a permission may still have to be asked. */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String... permissions) {
        List<Observable<Boolean>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        RequestFragment fragment = null;
        for (String permission : permissions) {
            if (mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(true));
                continue;
            }
            if (fragment == null) {
                fragment = requestFragment((FragmentActivity) mContext);
            }
            PublishSubject<Boolean> answer = fragment.mPending.get(permission);
            if (answer == null) {
                answer = PublishSubject.create();
                fragment.mPending.put(permission, answer);
                toAsk.add(permission);
            }
            answers.add(answer);
        }
        if (!toAsk.isEmpty()) {
            fragment.ask(toAsk.toArray(new String[toAsk.size()]));
        }
        return Observable.merge(answers).all(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean granted) {
                return granted;
            }
        });
    }

    private static RequestFragment requestFragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = sAdding.get(activity);
        }
        if (fragment == null) {
            fragment = new RequestFragment();
            sAdding.put(activity, fragment);
            // commit, not commitNow: requests come from lifecycle callbacks, while the fragment
            // manager is busy
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that asks the platform and receives its answer. */
    public static class RequestFragment extends Fragment {

        final Map<String, PublishSubject<Boolean>> mPending = new HashMap<>();
        private final List<String> mToAsk = new ArrayList<>();

        void ask(String[] permissions) {
            if (isAdded()) {
                requestPermissions(permissions, REQUEST_CODE);
            } else {
                for (String permission : permissions) {
                    mToAsk.add(permission);
                }
            }
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            sAdding.remove(getActivity());
            if (!mToAsk.isEmpty()) {
                requestPermissions(mToAsk.toArray(new String[mToAsk.size()]), REQUEST_CODE);
                mToAsk.clear();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (permissions.length == 0) {
                // the request was cancelled: nothing was granted
                for (PublishSubject<Boolean> answer : mPending.values()) {
                    answer.onNext(false);
                    answer.onCompleted();
                }
                mPending.clear();
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Boolean> answer = mPending.remove(permissions[i]);
                if (answer != null) {
                    answer.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    answer.onCompleted();
                }
            }
        }
    }
}
