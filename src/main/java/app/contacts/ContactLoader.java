/*
 * Reads every row of the Android contacts phone table and turns each row that has a display name
 * into a MemberBean of number, name and thumbnail URI. The constructor fixes the phone content
 * URI, and loadContacts queries it afresh on each call.
 */
package app.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.calledex.agency.organization.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class ContactLoader {

    private Context context;
    private Uri phoneUri;

    public ContactLoader(Context context) {
        this.context = context;
        phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    }

    public List<MemberBean> loadContacts() {
        List<MemberBean> bean = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        // There is no selection or sort order, so all phone rows come back in provider order. A
        // contact with two numbers gives two rows and so two beans.
        Cursor cursor = contentResolver.query(phoneUri, new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI}
                , null, null, null);
        // A null cursor yields an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String avatar = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                // Rows with a null or empty name are dropped, while number and avatar are kept
                // even when null.
                if (!TextUtils.isEmpty(name)) {
                    bean.add(new MemberBean(phone, name, avatar));
                }
            }
            cursor.close();
        }
        return bean;
    }
}
