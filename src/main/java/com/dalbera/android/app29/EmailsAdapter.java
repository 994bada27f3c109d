/*
 * Feeds the info screen's e-mail list: the constructor copies the emails_list string array, and
 * each row reads one address from it and wires three buttons that send an e-mail, add a contact or
 * recommend the address to a friend. Each row occupies four consecutive array entries, of which
 * only the first, the address, is used here. The click listeners hold the address and start their
 * intents through the context passed to the constructor.
 */
package com.dalbera.android.app29;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class EmailsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Flat array in groups of four; entry 4*n is the address of row n.
     */
    private String[] mEmails;

    public EmailsAdapter (Context c) {
        mContext = c;

        // hack to repair double-percent sequences in resource string
        String[] items = c.getResources().getStringArray(R.array.emails_list);
        mEmails = new String[items.length];
        for (int i = 0; i < items.length; ++i) {
        	// Every doubled percent sign collapses to one, so "a%%b" is stored as "a%b".
        	mEmails[i] = items[i].replace("%%", "%");
        }
    }

    public int getCount() {
        // Integer division drops an incomplete trailing group: 10 entries give 2 rows, which read
        // their addresses at indexes 0 and 4.
        return mEmails.length / 4;
    }

    public Object getItem(int position) {
        // The position itself is returned, not an array entry.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unused")
	public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; its three listeners are replaced below, so it never
        // keeps the previous row's address.
        View v;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.emails_list_item, parent, false);
        } else {
            v = convertView;
        }

        // set proper call action
        View iv = v.findViewById(R.id.InfoEmailUs);
        String email = mEmails[(position * 4) + 0];
        iv.setOnClickListener(new EmailUsClickListener(email));
        // set proper add-contact action
        iv = v.findViewById(R.id.InfoEmailAddContact);
        iv.setOnClickListener(new AddContactClickListener(email));
        // set proper tell-friend action
        iv = v.findViewById(R.id.InfoEmailTellFriend);
        iv.setOnClickListener(new TellFriendClickListener(email));
        
        return v;
    }
    
    private class EmailUsClickListener implements View.OnClickListener {
    	
    	private String mEmail;
    	
    	public EmailUsClickListener(String email) {
    		mEmail = email;
    	}
    	
		public void onClick(View v) {
			// start e-mail intent
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			// EXTRA_EMAIL takes an array of recipients, here holding the single address.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mEmail});
			emailIntent.setType("text/plain");
			mContext.startActivity(emailIntent);
		}
	};
	
	private class AddContactClickListener implements View.OnClickListener {

    	private String mEmail;
    	
    	public AddContactClickListener(String email) {
    		mEmail = email;
    	}
    	
		public void onClick(View v) {
			// start add-contact intent
			Intent intent = new Intent(android.content.Intent.ACTION_INSERT);
            intent.setType("vnd.android.cursor.dir/contact");
            // The new contact is named with the app_title string and given this address.
            intent.putExtra(android.provider.ContactsContract.Intents.Insert.NAME, mContext.getResources().getString(R.string.app_title));
            intent.putExtra(android.provider.ContactsContract.Intents.Insert.EMAIL, mEmail);
            mContext.startActivity(intent);
		}
    }
	
	private class TellFriendClickListener implements View.OnClickListener {

    	private String mEmail;
    	
    	public TellFriendClickListener(String email) {
    		mEmail = email;
    	}
    	
		public void onClick(View v) {
			// start tell-friend intent
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			//
			Resources res = mContext.getResources();
			String s = res.getString(R.string.template_subject_send_contact_email);
			// The subject template receives the app title as its only argument; the body template
			// below receives the title, then the address.
			s = String.format(s, res.getString(R.string.app_title));
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, s);
			//
			s = res.getString(R.string.template_body_send_contact_email);
			s = String.format(s, res.getString(R.string.app_title), mEmail);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, s);
			//
			mContext.startActivity(emailIntent);
		}
    }
}
