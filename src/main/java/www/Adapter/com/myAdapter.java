package www.Adapter.com;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradera.LiquidMeasure_en.R;

import java.util.Vector;

/**
 * Help list: each row is a picture, an icon and a text in coloured runs, placed in px.
 */
public class myAdapter extends BaseAdapter {
	public Context con;
	public int[] layouts;
	public Vector<Object[]> list=new Vector<Object[]>();
	public myAdapter(Context con,int[] layouts){
		this.con=con;
		this.layouts=layouts;
	}
	/**
	 * icon is {drawable, left, top}; text is {index into R.array.help, width, height, left, top};
	 * each colour is {ARGB colour, start, end} over the text.
	 */
	public void putlist_001(int layout,int picture,int[] icon,int[] text,Vector<int[]> colours){
		list.add(new Object[]{layout,picture,icon,text,colours});
	}
	@Override
	public int getCount(){
		return list.size();
	}
	@Override
	public Object getItem(int i){
		return list.get(i);
	}
	@Override
	public long getItemId(int i){
		return i;
	}
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int i,View v,ViewGroup parent){
		Object[] row=list.get(i);
		v=View.inflate(con, layouts[(Integer)row[0]], null);
		((ImageView)v.findViewById(R.id.hp_003)).setImageResource((Integer)row[1]);
		int[] icon=(int[])row[2],text=(int[])row[3];
		ImageView iv=(ImageView)v.findViewById(R.id.hp_004);
		iv.setImageResource(icon[0]);
		place(iv, -2, -2, icon[1], icon[2]);
		SpannableString s=new SpannableString(con.getResources().getStringArray(R.array.help)[text[0]]);
		for(int[] c:(Vector<int[]>)row[4]){
			s.setSpan(new ForegroundColorSpan(c[0]), c[1], c[2], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		TextView tv=(TextView)v.findViewById(R.id.hp_005);
		tv.setText(s);
		place(tv, text[1], text[2], text[3], text[4]);
		return v;
	}
	void place(View v,int w,int h,int left,int top){
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(w, h);
		lp.leftMargin=left;
		lp.topMargin=top;
		v.setLayoutParams(lp);
	}
}
