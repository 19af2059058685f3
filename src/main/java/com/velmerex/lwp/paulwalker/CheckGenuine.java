package com.velmerex.lwp.paulwalker;

import android.content.Context;

public class CheckGenuine {
	public static  String cod;	
	private static  String pkg;
	public static  String app;
	public static  String max;
	public static  String id;



	/**
	 * Renaming the app string or the package changes the expected code, so the activation resource
	 * must match the new values.
	 */
	public static Boolean chk(Context ctx)
	{
	
		long m=0,p;
		int nm;
		String mm,s;
		//il mio codice di attivazione.
		cod=ctx.getString(R.string.activation);
		
		//la mia applicazione
		app="PaulWalker Water LWP";
		
		//qual'il mio package
		pkg=ctx.getPackageName().toString();
		
		//qual'è il massimo
		max="15";
		
		nm=Integer.parseInt(max);
		
		//se lo lascio vuoto in sintesi metto un cliente.
		if (nm<1) nm=1;
		//somma totale prima della moltiplicazione finale
		m=Somma(app);
		//somma in formato stringa di m
		mm=Long.toString(m);
		//prendo la somma del pacchetto
		p=Somma(pkg);
		m=m+p;
		//genero il codice di prova moltiplicando il codice che poi uso per il check con il massimo;
		s=Long.toHexString((m*27+38976)*nm)+"-"+mm;
		
		Boolean ret;
		
		//confronto il codice di prova con quello dato in precedenza dal compilatore
		if (cod.equals(s)) ret=true;
		else ret=false;
		
				
		//resituisce vero se il codice di attivazione e quello di prova son uguali.
		return ret;
	}

	
	//sommatoria ascii dei char di una stringa
	public static long Somma(String s)
	{
		long somma=0;
		int len;
		char[] c;
		
		len=s.length();
		
		c=s.toCharArray();

		
		for (int i=0;i<len;i++)
		{
			// Adds each UTF-16 char value; an empty string gives 0.
			somma=somma+(int)c[i];
		}
		
		return somma;
	}
	
}
