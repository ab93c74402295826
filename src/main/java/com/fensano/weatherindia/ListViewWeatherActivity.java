/*
 * Shows a fixed list of city names and, when one is tapped, records the choice through
 * DatabaseHelper and switches to the Weather screen. onCreate binds the city array to the ListView
 * and registers the activity itself as the click listener. onItemClick reads the tapped row,
 * passes the fixed key "1", the row's zero-based index and its visible name to updateDataWeather,
 * and closes the helper. It then starts Weather as the root of a fresh task and finishes itself.
 */
package com.fensano.weatherindia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Acts as its own item click listener, so onItemClick can use this activity as the Context for
 * both the helper and the Intent.
 */
public class ListViewWeatherActivity extends Activity implements AdapterView.OnItemClickListener {

    ListView listviewWx;
    /**
     * Order matters: a row's position in this array is the index saved on click, so inserting or
     * removing a name shifts the saved index of every later entry; for example AGRA (IAF) sits at
     * index 2 and is saved as "2".
     */
    String[] city = { "AGARTALA", "AGATTI", "AGRA (IAF)", "AGUMBE", "AHMEDABAD", "AHMEDNAGAR", "AIZWAL", "AJMER",
            "AKOLA", "ALAPUZHA (ALLEPPEY)", "ALIBAG", "ALIGARH", "ALLAHABAD", "ALMORA", "ALWAR", "AMBALA",
            "AMBIKAPUR", "AMINI DIVI", "AMRAOTI", "AMRELI", "AMRITSAR (RAJASANSI) (A)", "ANANDPUR SAHIB",
            "ANANTAPUR", "ANGUL", "ANNI", "ASANSOL", "AURANGABAD (BIHAR)",
            "AURANGABAD (CHIKALTHANA) (A)", "BAHRAICH", "BALASORE", "BALLARI", "BANDA",
            "BANIHAL", "BANKURA", "BANSWARA", "BAREILLY", "BARMER", "BARODA (A)", "BARPETA",
            "BATOTE", "BEED (BIR)", "BELAGAVI (SAMBRE) (A)", "BENGALURU", "BERHAMPORE",
            "BETUL", "BHABANIPATNA", "BHADERWAH", "BHAGALPUR", "BHARATPUR", "BHATINDA", "BHAVNAGAR (A)",
            "BHILWARA", "BHIWANI", "BHOPAL", "BHUBANESHWAR", "BHUJ", "BHUNTAR, KULLU (A)",
            "BIKANER", "BILASPUR (CG)", "BILASPUR (H P)", "BOKARO", "BULDANA", "BUNDI", "BURDWAN",
            "CANNANORE (KANNUR)", "CHAIBASA", "CHAMBA (HP)", "CHAMPAWAT", "CHAMPHAI", "CHANDBALI",
            "CHANDIGARH", "CHANDRAPUR (CHANDA)", "CHAPRA", "CHENNAI (NUNGAMBAKKAM)", "CHERRAPUNJI",
            "CHITRADURGA", "CHITTORGARH", "CHURU", "COIMBATORE (PEELAMEDU) (A)", "COOCH BEHAR", "COONOOR",
            "CUDDAPAH", "CUTTACK", "DAHANU", "DALTONGANJ", "DARJEELING", "DEESA", "DEHRA DUN", "DEOGARH",
            "DHAR", "DHARAMSHALA", "DHARMAPURI", "DHENKANAL", "DHOLPUR", "DHUBRI (RUPSI) (A)", "DIAMOND HARBOUR",
            "DIBRUGARH", "DIGHA", "DIMAPUR", "DUMKA", "DURG", "DWARKA", "FAIZABAD",
            "FARIDABAD", "FEROZEPORE", "FORBESGANJ", "FURSATGANJ", "GADAG", "GANGTOK", "GAYA", "GIRIDIH",
            "GOALPARA", "GOLAGHAT", "GONDIA", "GOPALPUR", "GORAKHPUR", "GULMARG", "GUNA",
            "GURGAON", "GUWAHATI", "GWALIOR", "GYALSINGH", "HAMIRPUR (HP)", "HANAMKONDA",
            "HARDOI", "HARIDWAR", "HARNAI", "HASSAN", "HISSAR", "HONAVAR", "HYDERABAD", "IDAR",
            "IMPHAL (TULIHAL) (A)", "INDORE", "ITANAGAR", "JABALPUR", "JAGDALPUR", "JAIPUR",
            "JAISALMER", "JALGAON", "JALORE", "JALPAIGURI", "JAMMU", "JAMSHEDPUR (A)", "JEUR", "JHALAWAR",
            "JHANSI", "JHARSUGUDA", "JODHPUR", "JORHAT", "JOSHIMATH", "JULLUNDUR", "KAILASHAHAR (A)",
            "KAKINADA", "KALABURGI", "KALINGAPATANAM", "KALPA", "KANDLA (A)", "KANPUR (A)", "KANYAKUMARI",
            "KAPURTHALA", "KARAIKAL", "KARIPUR, KOZHIKODE", "KARNAL", "KARWAR", "KATRA", "KAVARATTI",
            "KEONJHARGARH", "KHAJURAHO", "KHANDWA", "KOCHI (COCHIN)", "KODAIKANAL", "KOHIMA",
            "KOLHAPUR", "KOLKATA", "KORAPUT", "KOTA (A)", "KOTTAYAM", "KRISHNANAGAR", "KUKERNAG",
            "KUPWARA", "KURNOOL", "KURUKSHETRA", "KYELONG", "LEH", "LENGPUI", "LUCKNOW (AMAUSI) (A)",
            "LUDHIANA", "LUMDING", "MACHILIPATNAM", "MADHUBANI", "MADIKERI (MERCARA)", "MADURAI (A)",
            "MAHABALESHWAR", "MAJBAT", "MALDA", "MALEGAON", "MANALI", "MANDLA", "MANDYA",
            "MANGALURU (BAJPE) (A)", "MANGAN", "MEERUT", "MIDNAPORE", "MINICOY", "MOKOKCHUNG",
            "MORADABAD", "MOTIHARI", "MOUNT ABU", "MUKTESWAR (KUMAUN)", "MUMBAI (SANTACRUZ) (A)",
            "MUSSOORIE", "MUZAFFARNAGAR", "MUZAFFARPUR", "MYSURU", "NAGAPATTINAM", "NAGAUR", "NAGPUR", "NAHAN",
            "NAINITAL", "NALANDA", "NALIYA", "NAMCHI", "NANDED", "NARELA (DELHI)", "NARNAUL", "NASHIK",
            "NELLORE", "NEW DELHI (PALAM) (A)", "NEW DELHI (SAFDARJUNG)", "NEW DELHI/AYANAGAR", "NIZAMABAD",
            "NORTH LAKHIMPUR", "OKHA", "ONGOLE", "OSMANABAD", "PACHMARHI", "PAHALGAM", "PALAYAMKOTTAI",
            "PALI", "PAMBAN", "PANJIM", "PANTNAGAR", "PARADIP PORT", "PARBHANI", "PASIGHAT", "PATHANKOT",
            "PATIALA", "PATNA", "PENDRA ROAD", "PHULBANI", "PILANI", "PITHORAGARH", "PORBANDAR (A)",
            "PORT BLAIR", "PUDUCHERRY (PONDICHERRY)", "PUNALUR", "PUNE", "PURI", "PURNEA", "QUAZIGUND",
            "RAICHUR", "RAIPUR", "RAJGIR", "RAJKOT (A)", "RAJNANDGAON", "RAMGUNDAM", "RANCHI (A)",
            "RATNAGIRI", "REWA", "RIDGE", "ROHTAK", "SAGAR", "SALEM", "SAMBALPUR", "SANGLI", "SATARA",
            "SATNA", "SAWAI MADHOPUR", "SEONI", "SHAHJAHANPUR", "SHILLONG", "SHIMLA", "SHIVPURI", "SIKAR",
            "SILCHAR", "SIRSA", "SOLAN", "SOLAPUR", "SRI NIKETAN", "SRIGANGANAGAR", "SRINAGAR",
            "SULTANPUR", "SUNDERNAGAR", "SUPAUL", "SURAT", "TADONG", "TAWANG", "TEHRI", "TEZPUR", "THANE",
            "THIRUVANANTHAPURAM", "TINSUKIA", "TIRUCHIRAPALLI (A)", "TIRUPATHI", "TITLAGARH", "TONDI",
            "TONK", "UDAIPUR (DABOK) (A)", "UDGIR", "UJJAIN", "UMARIA", "UNA", "UTTARKASHI",
            "VARANASI (BABATPUR) (A)", "VELLORE", "VENGURLA", "VERAVAL", "VIJAYAPURA", "VISHAKHAPATNAM",
            "WARDHA", "YEOTMAL"
            };

    /**
     * Created anew on every click and closed before navigating away, so no connection is held open
     * between clicks.
     */
    DatabaseHelper myDb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_weather);

        listviewWx = findViewById(R.id.listViewWx);
        // simple_list_item_1 inflates each row as a single TextView showing the string, which is
        // what lets onItemClick cast the clicked view to TextView.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1,
                city

        );
        listviewWx.setAdapter(arrayAdapter);
        listviewWx.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        myDb = new DatabaseHelper(this);

        // The cast relies on the row layout being a bare TextView; a row layout with a different
        // root view would throw ClassCastException here.
        TextView myTextView = (TextView) view;
        // position is zero-based and turned into text because it is passed as a string; tapping
        // the first row, AGARTALA, passes "0".
        String positionName = String.valueOf(position);
        // The name is taken from the row's displayed text, which for this adapter equals
        // city[position].
        String cityname = myTextView.getText().toString();

        // The key "1" is the same on every click; only the index and the name depend on which row
        // was tapped.
        myDb.updateDataWeather("1",positionName,cityname);
        myDb.close();
        Intent toWxList = new Intent(ListViewWeatherActivity.this,Weather.class);
        // NEW_TASK together with CLEAR_TASK wipes the existing task and makes Weather its root, so
        // Back from Weather leaves the app instead of returning to this list.
        toWxList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ListViewWeatherActivity.this.startActivity(toWxList);
        // Ends this activity explicitly after the new one has been requested, so it is not left
        // behind the cleared task.
        finish();


    }
}
