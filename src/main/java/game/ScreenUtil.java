/*
 * Captures a screen region into the static renderTarget with createFrameBuffer, flipping the rows
 * if asked. saveFrame then writes that target to the given file and calls a() on it, so it needs a
 * capture made first.
 */
package game;

import java.nio.ByteBuffer;

import s0.a_2;

import t0.k_2;
import t0.l_2;

public abstract class ScreenUtil {
	
	public static k_2 renderTarget;
	
	public static void saveFrame(a_2 filehandle){
		
		System.out.println(filehandle.toString());
		l_2.b(filehandle, renderTarget);
		renderTarget.a();
		
	} // end method saveFrame
	
	public static void createFrameBuffer(int offsetX, int offsetY, int width, int height, boolean flip){
		
		renderTarget = k_2.m(offsetX, offsetY, width, height);
		
		if(flip){
			
			ByteBuffer pixels = renderTarget.W();
			byte[] lines = new byte[width * height * 4];
			int numBytes = width * 4;
			
			// Row i of the copy comes from row height-i-1. Each pixel takes 4 bytes, so a width of
			// 100 gives 400 bytes per row.
			for(int i = 0; i < height; i++){
				pixels.position((height - i - 1) * numBytes);
				pixels.get(lines, i * numBytes, numBytes);
			} // end for
			
			// The first clear resets the position so put writes from the start. The second clear
			// rewinds the buffer again after writing.
			pixels.clear();
			pixels.put(lines);
			pixels.clear();
			
		} // end if
		
	} // end method createFrameBuffer

} // end class ScreenUtil
