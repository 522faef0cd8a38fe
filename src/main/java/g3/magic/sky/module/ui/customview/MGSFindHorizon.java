package g3.magic.sky.module.ui.customview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Pixel helpers for a bitmap whose transparent area marks the part to replace; alpha 0 counts as
 * fully transparent and 255 as fully opaque.
 */
class MGSFindHorizon {

    /**
     * Edge points of the bitmap passed to the latest feather() call. The list is cleared and
     * collected again on every call.
     */
    ArrayList<Point> listPoint = new ArrayList<Point>();
    /**
     * Returns the column whose lowest not-fully-opaque pixel sits furthest down. Returns (-1, -1)
     * when every pixel is opaque or the bitmap is empty. On ties the leftmost column wins, because
     * only a strictly larger y replaces p.
     */
    public Point find(Bitmap bmSrc){
        int width = bmSrc.getWidth();
        int height = bmSrc.getHeight();

        // ấy mảng màu từ bitmap
        int[] pixels = new int[width * height];
        bmSrc.getPixels(pixels, 0, width, 0, 0, width, height);

        //tạo mảng để lưu alpha của bitmap
        int[][] alpha = new int[width][height];

        //lấy alpha từ mảng màu
        for(int i=0;i<height;i++){
            for(int j=0;j<width;j++){
                // The alpha array is indexed [x][y], so column scans in find() walk the second
                // index.
                alpha[j][i] = Color.alpha(pixels[j + i*width]);
            }
        }

        Point p = new Point(-1, -1);
        for (int i = 0; i < width; i++) {

            // Scanning each column from the bottom up means the break keeps only that column's
            // lowest non-opaque pixel.
            for (int j = height - 1; j >= 0; j--) {
                if (alpha[i][j] < 255) {
                    // Strict > keeps the first column that reaches a given depth.
                    if ((j) > p.y) p = new Point(i, j);
                    break;
                }
            }
        }

        return p;
    }
    /*
     * @Param:
     * bmSrc: anh can lam mo cung
     * featherLevel: Do muc do luc lam mo vien
     */
    public Bitmap feather(Bitmap bmSrc, int featherLevel){
        //tạo Bitmap đích
        Bitmap bmDest = bmSrc.copy(bmSrc.getConfig(),true);

        int width = bmDest.getWidth();
        int height = bmDest.getHeight();

        // ấy mảng màu từ bitmap
        int[] pixels = new int[width * height];

        bmDest.getPixels(pixels, 0, width, 0, 0, width, height);

        //tạo mảng để lưu alpha của bitmap
        int[][] alpha = new int[width][height];

        //tao mang danh dau pixel
        boolean isTagged[][] = new boolean[width][height];

        //lấy alpha từ mảng màu
        for(int i=0;i<height;i++){
            for(int j=0;j<width;j++){
                alpha[j][i] = Color.alpha(pixels[j + i*width]);
                // Tags start false. alpha() uses them to keep a pixel already set by an earlier
                // edge point from being made more opaque again.
                isTagged[j][i] = false;
            }
        }


        /*
         * Phan danh dau cac diem tren duong vien pixel dau tien
         */
        listPoint.clear();
        if(listPoint.size()==0){
            // An edge pixel is any pixel with alpha above 0 that has at least one of its 8
            // neighbours at alpha 0. The continue statements add each pixel at most once.
            for (int i = 0; i <width; i++) {
                for(int j = 0;j<height;j++){
                    //ko phai canh thi qua
                    if (alpha[i][j]==0) continue;

                            /*
                             * Xet xem cac hang xom cua alpha[i][j] co alpha = 0 hay ko
                             * Neu co cat do vao listPoint
                             */
                    if (i-1>=0 && j-1 >=0 && alpha[i-1][j-1]==0){
                        listPoint.add(new Point(i,j));
                        continue;
                    }
                    if (j-1 >=0 && alpha[i][j-1]==0){
                        listPoint.add(new Point(i,j));
                        continue;
                    }
                    if (i+1<width && j-1 >=0 && alpha[i+1][j-1]==0){
                        listPoint.add(new Point(i,j));
                        continue;
                    }
                    if (i-1 >=0 && alpha[i-1][j]==0){
                        listPoint.add(new Point(i,j));
                        continue;
                    }
                    if (i+1<width && alpha[i+1][j]==0){
                        listPoint.add(new Point(i,j));
                        continue;
                    }
                    if (i-1 >=0 && j+1 <height && alpha[i-1][j+1]==0){
                        listPoint.add(new Point(i,j));
                        continue;
                    }
                    if (j+1 <height && alpha[i][j+1]==0){
                        listPoint.add(new Point(i,j));
                        continue;
                    }
                    if (i+1 <width && j+1 <height && alpha[i+1][j+1]==0){
                        listPoint.add(new Point(i,j));
                        continue;
                    }
                }
            }
        }
        // The edge pixels found above are zeroed first, then the ramp is written next to them.
        pixels=alpha(listPoint, featherLevel, pixels, width, height, isTagged);

        bmDest.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmDest;
    }


    /**
     * Walks right, up, down and left from each edge point for up to featherLevel - 1 pixels. It
     * writes into pixels in place and returns the same array. A featherLevel of 0 is treated as 1,
     * which leaves nothing but the edge pixel itself.
     */
    public int[] alpha(ArrayList<Point> pointLise, int featherLevel, int[] pixels, int width, int height, boolean[][] isTagged){
        if(featherLevel==0) featherLevel = 1;
        for(Point a:pointLise){
            // gan alpha fitst point bằng 0
            pixels[a.x + a.y*width] = 0;

            //Xét bên nửa hàng ngang bên phải điểm
            int deltaAlpha = 255/featherLevel;
            // The ramp steps by 255 / featherLevel. For example, featherLevel 4 gives a step of
            // 63, so the alphas are 63, 126 and 189 before the walk stops at the 4th pixel.
            for(int i=a.x + 1; i< a.x + featherLevel && i <= width-1;i++){
                int alpha = Color.alpha(pixels[i+ a.y*width]);
                int red = Color.red(pixels[i + a.y*width]);
                int green = Color.green(pixels[i + a.y*width]);
                int blue = Color.blue(pixels[i + a.y*width]);
                // Alpha below 2 ends the walk, so the ramp never crosses into a transparent area
                // or a pixel that was already zeroed.
                if(alpha <2) break;
                // đánh dấu điểm lần đầu, nếu đã đánh dấu thì giới hạn alpha theo alpha hiện tại
                if(isTagged[i][a.y]==false) {
                    isTagged[i][a.y]=true;
                }else{
                    // On a pixel already tagged, the ramp is capped at its current alpha and
                    // continues from there. Overlapping ramps therefore never raise alpha.
                    if(deltaAlpha > alpha) deltaAlpha = alpha;
                }
                pixels[i+ a.y*width] = Color.argb(deltaAlpha,red, green, blue);
                // tăng alpha cho phần tử tiếp theo
                deltaAlpha = deltaAlpha + 255/featherLevel;
            }

            //xét bên nửa lên
            deltaAlpha = 255/featherLevel;
            for(int i=a.y-1; i> a.y-featherLevel && i>=0 ;i--){
                int alpha = Color.alpha(pixels[a.x+ i*width]);
                int red = Color.red(pixels[a.x+ i*width]);
                int green = Color.green(pixels[a.x+ i*width]);
                int blue = Color.blue(pixels[a.x+ i*width]);
                if(alpha <2) break;
                // đánh dấu điểm lần đầu, nếu đã đánh dấu thì giới hạn alpha theo alpha hiện tại
                if(isTagged[a.x][i]==false) {
                    isTagged[a.x][i]=true;
                }else{
                    if(deltaAlpha > alpha) deltaAlpha = alpha;
                }
                pixels[a.x+ i*width] = Color.argb(deltaAlpha,red, green ,blue);
                // tăng alpha cho phần tử tiếp theo
                deltaAlpha = deltaAlpha +255/featherLevel;
            }


            //xét nửa dưới
            deltaAlpha = 255/featherLevel;
            for(int i=a.y + 1; i< a.y + featherLevel && i <=height-1;i++){
                int alpha = Color.alpha(pixels[a.x + i*width]);
                int red = Color.red(pixels[a.x + i*width]);
                int green = Color.green(pixels[a.x + i*width]);
                int blue = Color.blue(pixels[a.x + i*width]);
                if(alpha <2) break;
                // đánh dấu điểm lần đầu, nếu đã đánh dấu thì giới hạn alpha theo alpha hiện tại
                if(isTagged[a.x][i]==false) {
                    isTagged[a.x][i]=true;
                }else{
                    if(deltaAlpha > alpha) deltaAlpha = alpha;
                }
                pixels[a.x + i*width] = Color.argb(deltaAlpha , red, green ,blue);
                // tăng alpha cho phần tử tiếp theo
                deltaAlpha = deltaAlpha +255/featherLevel;
            }

            //xét nửa trái
            deltaAlpha = 255/featherLevel;
            for(int i=a.x-1; i> a.x-featherLevel && i>=0 ;i--){
                int alpha = Color.alpha(pixels[i + a.y*width]);
                int red = Color.red(pixels[i + a.y*width]);
                int green = Color.green(pixels[i + a.y*width]);
                int blue = Color.blue(pixels[i + a.y*width]);
                if(alpha <2) break;
                // đánh dấu điểm lần đầu, nếu đã đánh dấu thì giới hạn alpha theo alpha hiện tại
                if(isTagged[i][a.y]==false) {
                    isTagged[i][a.y]=true;
                }else{
                    if(deltaAlpha > alpha) deltaAlpha = alpha;
                }
                pixels[i + a.y*width] = Color.argb(deltaAlpha , red, green ,blue);
                // tăng alpha cho phần tử tiếp theo
                deltaAlpha = deltaAlpha +255/featherLevel;
            }
        }
        return pixels;
    }


    /**
     * Samples every other row and column, which is about a quarter of the pixels. The count is
     * compared with half the total pixel count, so rate is a percentage of that half. Because the
     * samples can reach only about 50% of it, a rate above roughly 50 can never return true. A
     * bitmap of 1 pixel makes featuresWhite 0, and the division then throws.
     */
    public boolean isBitmapTransparent(Bitmap bmSrc, int rate){
        int width = bmSrc.getWidth();
        int height = bmSrc.getHeight();

        // ấy mảng màu từ bitmap
        int features = width * height;
        int featuresWhite = features /2;
        int[] pixels = new int[features];
        bmSrc.getPixels(pixels, 0, width, 0, 0, width, height);

        int countWhite = 0;
        for(int i=0;i<height;i+=2){
            for(int j=0;j<width;j+=2){
                int alpha = Color.alpha(pixels[j + i*width]);
                if(alpha >0) {
                    countWhite = countWhite +1;
                    // countWhite * 100 is computed in int and returns as soon as the threshold is
                    // reached.
                    if(countWhite * 100 / featuresWhite >=rate) {
                        Log.d("percentTmp", "TRUE");
                        return true;
                    }
                }
            }
        }
        Log.d("percentTmp", "FALSE");

        return false;
    }

    /**
     * Same sampling and threshold as isBitmapTransparent, but it counts fully transparent pixels
     * instead of pixels with any opacity.
     */
    public boolean isBitmapSky(Bitmap bmSrc, int rate){
        int width = bmSrc.getWidth();
        int height = bmSrc.getHeight();

        // ấy mảng màu từ bitmap
        int features = width * height;
        int featuresWhite = features /2;
        int[] pixels = new int[features];
        bmSrc.getPixels(pixels, 0, width, 0, 0, width, height);

        int countWhite = 0;
        for(int i=0;i<height;i+=2){
            for(int j=0;j<width;j+=2){
                int alpha = Color.alpha(pixels[j + i*width]);
                if(alpha ==0) {
                    countWhite = countWhite +1;
                    if(countWhite * 100 / featuresWhite >=rate) {
                        Log.d("percentTmp", "TRUE");
                        return true;
                    }
                }
            }
        }
        Log.d("percentTmp", "FALSE");

        return false;
    }
}
