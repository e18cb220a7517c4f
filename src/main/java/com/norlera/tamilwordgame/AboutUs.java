/*
 * Shows a static About Us page. onCreate installs a toolbar whose visible title comes from a
 * custom TextView inside it, enables the up arrow, and loads a fixed HTML block into a WebView.
 * Tapping the up arrow finishes the activity, returning to the screen that started it.
 */
package com.norlera.tamilwordgame;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AboutUs extends AppCompatActivity {
    private WebView mAboutUs;
    private TextView mToolbarTitle;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        this.toolbar = findViewById(R.id.toolbar);
        // The toolbar's own title is blanked so only the custom title TextView below shows text,
        // not both.
        this.toolbar.setTitle("");
        this.mToolbarTitle = this.toolbar.findViewById(R.id.toolbar_title);
        this.mToolbarTitle.setText("About Us");
        setSupportActionBar(this.toolbar);
        // The themed two-argument getDrawable exists only from API 21, so older devices use the
        // one-argument form. API 21 itself also takes that branch, because the test is strictly
        // greater.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, null));
        } else {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.mAboutUs = findViewById(R.id.txtAboutUs);
        // The HTML is the format argument, not the format string, so a percent sign in it is never
        // read as a specifier. Visible line breaks come from the br tags, since newlines collapse
        // to spaces in HTML.
        this.mAboutUs.loadData(String.format(" %s ", "<html><body style=\"text-align:justify\">Example Apps Studio, established in 2016, is a global software development and information technology outsourcing company in Chennai. We are designed with a focus on safe, scalable, flexible and reliable business systems. Through our low cost, high quality and consistent software services, we serve our clients giving them value for money and their satisfaction. \n<br><br>Example Apps Studio is committed to providing expert Website Design Solutions, Software Development, Mobile Application Development, Informative Sites, Hosting Solutions, Portals Creation and E-marketing. \n<br><br>We apply pioneering technologies, innovative design concepts and modern tools to develop the project successfully. The high-quality technology services provided encompass the entire range from e-Business solutions to customized software development to products to consulting global clients. \n<br><br>Example Apps Studio help its customers to optimize quality, performance and availability of their software applications in cost effective way. </body></Html>"), "text/html", "utf-8");
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home id (the up arrow) is handled here, and returning true marks it consumed.
        // Every other item goes to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
