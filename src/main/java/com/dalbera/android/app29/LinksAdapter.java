/*
 * Feeds the info screen's web links list from the web_links_list string array, stored flat with
 * three entries per link: label, URL and vendor. getView shows the label and the icon mapped to
 * the vendor, and a click on the row opens the URL through ACTION_VIEW in whichever app the system
 * picks.
 */
package com.dalbera.android.app29;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>General links adapter, referenced by list view. Capable of showing correct vendor icons.</p>
 */
public class LinksAdapter extends BaseAdapter {

	/** Context for adapter operation. */
    private Context mContext;
    /** Raw data storage. Each item takes 3 entries: label, URL and vendor. */
    private String[] mRawItems;
    /** Vendor icons storage. Key = vendor, value = id of icon resource. */
    private Map<String, Integer> mIcons;

    /**
     * Constructor. Construct raw links items and load supported vendor icons.
     *
     * @param c context in which adapter is called and invoked.
     */
    public LinksAdapter (Context c) {
        mContext = c;
        String[] items = c.getResources().getStringArray(R.array.web_links_list);
        // hack to repair double-percent sequences in resource string
        mRawItems = new String[items.length];
        for (int i = 0; i < items.length; ++i) {
           	// Doubled percent signs become single ones, so a URL stored with "%%20" reads "%20".
           	mRawItems[i] = items[i].replace("%%", "%");
        }
        // setup icons
        mIcons = new HashMap<String, Integer>();
        // The vendor entry of every link must be one of these five keys, since getView looks its
        // icon up here.
        mIcons.put("soc-facebook", R.drawable.icon_soc_facebook);
        mIcons.put("soc-flickr", R.drawable.icon_soc_flickr);
        mIcons.put("soc-home", R.drawable.icon_soc_home);
        mIcons.put("soc-twitter", R.drawable.icon_soc_twitter);
        mIcons.put("soc-youtube", R.drawable.icon_soc_youtube);
    }

    public int getCount() {
        // Integer division ignores a trailing partial group: 7 entries give 2 links.
        return mRawItems.length / 3;
    }

    public Object getItem(int position) {
        // Returns the position, not the label or URL.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unused")
	public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // Inflating with attachToRoot false leaves attaching the new row to the list.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.links_list_item, parent, false);
        } else {
            // A recycled row keeps its old views; icon, label and click listener are all set again
            // below, so it shows and opens this position's link.
            v = convertView;
        }

        // add vendor icon
        ImageView iv = (ImageView)v.findViewById(R.id.Icon);
        // For position 1 the entries read are 3 (label), 4 (URL) and 5 (vendor).
        Integer idInteger = mIcons.get(mRawItems[(position * 3) + 2]);
        iv.setImageResource(idInteger.intValue());

        // add label
        TextView tv = (TextView)v.findViewById(R.id.Label);
        tv.setText(mRawItems[(position * 3) + 0]);

        // set click listener
        v.setOnClickListener(new ClickListener(mRawItems[(position * 3) + 1]));

        return v;
    }

    /**
     * Individual link click listener: invoke web browser to open internet address.
     */
    private class ClickListener implements View.OnClickListener {

        private String mUrl;

        public ClickListener(String url) {
            mUrl = url;
        }

        public void onClick(View v) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
            mContext.startActivity(browserIntent);
        }

    };

}
