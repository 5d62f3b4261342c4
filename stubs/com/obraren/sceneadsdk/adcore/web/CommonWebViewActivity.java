// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the SDK's web page activity. It hosts the
// page fragment of route /web/CommonWebViewFragment; ARouter finds no route on this host, so the route's target
// class is created directly, with the page URL (Intent extra KEY_HTML_URL) as its argument.
package com.obraren.sceneadsdk.adcore.web;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obraren.app.TextCodec;

public class CommonWebViewActivity extends AppCompatActivity {

    /** the Intent extra that carries the page URL (the fragment's @Autowired name) */
    public static final String KEY_HTML_URL = "htmlUrl";

    private static final String WEB_FRAGMENT = "com.obraren.business.web.component.ClientCommonWebFragment";

    private Fragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container);
        if (savedInstanceState == null) {
            webFragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), WEB_FRAGMENT);
            Bundle args = new Bundle();
            // the key the fragment's generated injector reads
            args.putString(TextCodec.decodeLabel(""), getIntent().getStringExtra(KEY_HTML_URL));
            webFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, webFragment).commitNow();
        } else {
            webFragment = getSupportFragmentManager().findFragmentById(android.R.id.custom);
        }
    }

    public Fragment getWebFragment() {
        return webFragment;
    }
}
