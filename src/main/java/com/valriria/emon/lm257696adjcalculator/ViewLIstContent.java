/*
 * Shows the list of saved calculation labels read from column 4 of db.getListContent, bound to
 * R.layout.view_content_layout and R.id.listView. A tap looks the label up again with
 * db.getItemId, hands columns 0 to 20 of the matching row to ViewAllData as extras, or shows a
 * toast when nothing matches. A confirmed long tap deletes by label in the database and in the
 * list backing the adapter. rowId is a field shared by every tap, so the click handler resets it
 * before reading. The banner ad is loaded in onCreate and follows the activity's pause, resume and
 * destroy.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ViewLIstContent extends AppCompatActivity {

    /**
     * Created in onCreate; the click and delete listeners call it later with the tapped label.
     */
    DatabaseHandler db;
    AdView adView;
    /**
     * Row ID found by the latest tap; -1 means no row was found.
     */
    int rowId = -1;

    LM2596CalculateResult calculateResult = new LM2596CalculateResult();

    /**
     * Finds R.id.adView in the inflated layout, so it must run after setContentView, as onCreate
     * does.
     */
    public void adViewer(){
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_content_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ListView lv =
                findViewById(R.id.listView);

        db = new DatabaseHandler(this);
        adViewer();

        // Query to the database to have the cursor //
        Cursor cursor = db.getListContent();
        // Time to create the array list - for displaying the data // -
        final ArrayList<String> listData = new ArrayList<>();
        // create the loop now //
        while (cursor.moveToNext())
        {
            // Time to set the data to the array list //
            listData.add(cursor.getString(4)); // i MEAN NAMES //
        }
        // Closed after every label is copied, so the list is a plain snapshot in cursor order.
        cursor.close();
        // Now create the array adapter //
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                listData);
        // The adapter wraps listData itself, so later removals from listData show up after
        // notifyDataSetChanged.
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The label doubles as the lookup key, so entries with the same label cannot be
                // told apart.
                String name = parent.getItemAtPosition(position).toString();
                Cursor dataCursor = db.getItemId(name);
                // Without this reset, a tap on a label with no row would keep the previous tap's
                // ID, pass the check below and open ViewAllData with the null and " " defaults.
                rowId = -1;

                String receivedStringName = getIntent().getStringExtra("LM2596");
                String vin = null,vout = null,amb = null,avr = null;
                String iout = null,r1 = null;
                String r2 = null,cout = null, cin = " ",
                        coutVolt = " ", cff = " ", l1Induct = " ",l1Current = " ",l1Type = " ";
                String d1Type = " ", j263Temp = " ", j220Temp = " ", h263 = " ",h220 = " ";

                // Time to run the loop now //
                while (dataCursor.moveToNext())
                {
                    // Each pass overwrites every value, so when several rows share the label, the
                    // last one is sent.
                    rowId = dataCursor.getInt(0);
                    vin = dataCursor.getString(1);
                    vout = dataCursor.getString(2);
                    iout = dataCursor.getString(3);
                    r1 = dataCursor.getString(5);
                    // Ambient is column 8 and actual voltage rating column 7, out of column order;
                    // keep the AMBT and AVR keys paired with these indexes.
                    amb = dataCursor.getString(8);
                    avr = dataCursor.getString(7);
                    r2 = dataCursor.getString(6);
                    cout = dataCursor.getString(10);
                    cin = dataCursor.getString(9);
                    coutVolt = dataCursor.getString(11);
                    cff = dataCursor.getString(12);
                    l1Induct = dataCursor.getString(13);
                    l1Current = dataCursor.getString(14);
                    l1Type = dataCursor.getString(15);
                    d1Type = dataCursor.getString(16);
                    h263 = dataCursor.getString(17);
                    h220 = dataCursor.getString(18);
                    j263Temp = dataCursor.getString(19);
                    j220Temp = dataCursor.getString(20);


                    Log.d("Cout: ",cout);
                }
                dataCursor.close();
                // E.g. an empty cursor leaves rowId at -1, giving the "No Data Found" toast.
                if (rowId > -1)
                {
                    // The keys must match what ViewAllData reads, or it shows null for that field
                    // (or -1 for ID).
                    Intent intent = new Intent(ViewLIstContent.this,
                            ViewAllData.class);
                    // Time to make the extras now //
                    intent.putExtra("VIN",vin);intent.putExtra("VOUT",vout);intent.putExtra("IOUT",iout);
                    intent.putExtra("ID",rowId);intent.putExtra("R1",r1);intent.putExtra("R2",r2);
                    intent.putExtra("AVR",avr);intent.putExtra("AMBT",amb);intent.putExtra("COUT",cout);
                    intent.putExtra("CIN",cin);intent.putExtra("COUTVOLT",coutVolt);
                    intent.putExtra("CFF",cff);intent.putExtra("L1INDUCT",l1Induct);
                    intent.putExtra("L1CURRENT",l1Current);intent.putExtra("L1TYPE",l1Type);
                    intent.putExtra("D1TYPE",d1Type);intent.putExtra("J263",j263Temp);
                    intent.putExtra("J220",j220Temp);intent.putExtra("H263",h263);
                    intent.putExtra("H220",h220);intent.putExtra("Name",name);
                    startActivity(intent);
                } else
                {
                    Toast.makeText(ViewLIstContent.this,
                            "No Data Found",
                            Toast.LENGTH_LONG).show();
                }


            }
        });

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                final String name = parent.getItemAtPosition(position).toString();

                AlertDialog.Builder alertBuilder
                        = new AlertDialog.Builder(ViewLIstContent.this);
                alertBuilder.setTitle("Warning!");
                alertBuilder.setMessage("Do You Really Want To Delete This?");
                alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by label; listData.remove(Object) removes only the first equal
                        // entry, so with duplicates one item leaves the list.
                        db.deleteData(name);
                        listData.remove(name);
                        adapter.notifyDataSetChanged();

                    }
                });

                // An empty listener: No just closes the dialog.
                alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertBuilder.show();



                // Returning true consumes the long press, so the tap handler does not also open
                // the details.
                return true;
            }
        });


    }

    /**
     * The lifecycle calls are forwarded to the ad view, skipped if adView is null.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (adView != null) {adView.destroy();}
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (adView != null) {adView.pause();}
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null) {adView.resume();}
    }
}
