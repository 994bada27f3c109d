/*
 * Feeds the info screen's phone list from the phones_list string array, three entries per phone,
 * of which only the first, the number, is read. Each row binds three buttons: one opens the dialer
 * with the number, one opens the contact editor with the app title as name and the number as
 * phone, and one prepares a text message from two templates filled with the app title and number.
 */
package com.dalbera.android.app29;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * <p>Phones contact info adapter, referenced by list view.</p>
 * <p>Each phone supports 3 implicit actions, each has standard icon:</p>
 *   <li>call-us
 *   <li>add-to-contacts
 *   <li>tell-friend
 */
public class PhonesAdapter extends BaseAdapter {

	/** Context for adapter operation. */
    private Context mContext;
    /** Raw data storage. Each item takes 3 entries, the first one is the phone number. */
    private String[] mPhones;

    /**
     * Constructor. Construct raw phones items.
     *
     * @param c context in which adapter is called and invoked.
     */
    public PhonesAdapter (Context c) {
        mContext = c;

        // hack to repair double-percent sequences in resource string
        String[] items = c.getResources().getStringArray(R.array.phones_list);
        mPhones = new String[items.length];
        for (int i = 0; i < items.length; ++i) {
        	// A doubled percent sign becomes one, so "50%%" is stored as "50%".
        	mPhones[i] = items[i].replace("%%", "%");
        }
    }

    public int getCount() {
        // Integer division drops a trailing partial group: 7 entries give 2 rows, reading numbers
        // at indexes 0 and 3.
        return mPhones.length / 3;
    }

    public Object getItem(int position) {
        // Returns the position itself, not the phone number.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unused")
	public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.phones_list_item, parent, false);
        } else {
            v = convertView;
        }

        // set proper call action
        View iv = v.findViewById(R.id.InfoPhoneUs);
        // Row n reads entry 3n, so position 2 uses index 6.
        String number = mPhones[(position * 3) + 0];
        // Listeners are created on every bind, so a recycled row never keeps the number of the row
        // it showed before.
        iv.setOnClickListener(new PhoneUsClickListener(number));
        // set proper add-contact action
        iv = v.findViewById(R.id.InfoPhoneAddContact);
        iv.setOnClickListener(new AddContactClickListener(number));
        // set proper tell-friend action
        iv = v.findViewById(R.id.InfoPhoneTellFriend);
        iv.setOnClickListener(new TellFriendClickListener(number));
        
        return v;
    }
    
    private class PhoneUsClickListener implements View.OnClickListener {
    	
    	private String mPhone;
    	
    	public PhoneUsClickListener(String phone) {
    		mPhone = phone;
    	}
    	
		public void onClick(View v) {
			// start call intent
			Intent intent = new Intent(Intent.ACTION_DIAL);
			// ACTION_DIAL only opens the dialer with the number filled in after the tel: scheme;
			// the user still places the call.
			intent.setData(Uri.parse("tel:"+mPhone));
			mContext.startActivity(intent);
		}
	};
	
	private class AddContactClickListener implements View.OnClickListener {

    	private String mPhone;
    	
    	public AddContactClickListener(String phone) {
    		mPhone = phone;
    	}
    	
		public void onClick(View v) {
			// start add-contact intent
			Intent intent = new Intent(android.content.Intent.ACTION_INSERT);
            // This MIME type opens a contact insert screen; the app title is used as the contact
            // name.
            intent.setType("vnd.android.cursor.dir/contact");
            intent.putExtra(android.provider.ContactsContract.Intents.Insert.NAME, mContext.getResources().getString(R.string.app_title));
            intent.putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, mPhone);
            mContext.startActivity(intent);
		}
    }
	
	private class TellFriendClickListener implements View.OnClickListener {

    	private String mPhone;
    	
    	public TellFriendClickListener(String phone) {
    		mPhone = phone;
    	}
    	
		public void onClick(View v) {
			// start tell-friend intent
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			// Only the type is set and no recipient is given, so the user picks the sending app
			// and the recipient.
			emailIntent.setType("text/plain");
			//
			Resources res = mContext.getResources();
			String s = res.getString(R.string.template_subject_send_contact_phone);
			s = String.format(s, res.getString(R.string.app_title));
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, s);
			//
			s = res.getString(R.string.template_body_send_contact_phone);
			// The body template gets the app title as first argument and the number as second,
			// while the subject template above only gets the title.
			s = String.format(s, res.getString(R.string.app_title), mPhone);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, s);
			//
			mContext.startActivity(emailIntent);
		}
    }
}
