/*
 * Shows a short toast, centred on screen and built from layout_toast, with a gold count and a
 * label; creating the object shows it at once.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.peltetix.wejoy.R;

public class MyToast {
	
	private Context context;
	
	private int goldNum;
	
	private String entry;
	
	public MyToast(Context context,int goldNum,String entry){
		this.context=context;
		this.goldNum=goldNum;
		this.entry=entry;
		intToast();
	}
	
	public void intToast(){
				View view = LayoutInflater.from(context).inflate(R.layout.layout_toast,null);
				TextView	tvGoldNum=(TextView)view.findViewById(R.id.tvGoldNum);
				TiltTextView	tvGoldType=(TiltTextView)view.findViewById(R.id.tvGoldType);		
				// The plus sign is joined to the number as text, so a goldNum of 5 reads "+5".
				tvGoldNum.setText("+"+goldNum);
				tvGoldType.setText(entry);
				//创建完View之后实例化一个Toast
				Toast toast = new Toast(this.context);
				//设置toast居中显示
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(view);
				toast.show();
			}
}
