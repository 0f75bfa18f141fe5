package app.track;

import de.brilevel.simdashboard.model.TrackData;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a track polyline with a centripetal Catmull-Rom spline; each segment is drawn between
 * the two middle points of a four-point window.
 */
public abstract class SplineSmoother {
    
    // calculate the resulting value for the Catmull-Rom equation
    private static double interpolate(double[] p, double[] time, double t) {
        // Evaluated as three linear blends, then two, then one, for t between time[1] and time[2].
        // Equal neighbouring knots make a divisor zero and give NaN or infinity rather than an
        // exception.
        double l01 = p[0] * (time[1] - t) / (time[1] - time[0]) + p[1] * (t - time[0]) / (time[1] - time[0]);
        double l12 = p[1] * (time[2] - t) / (time[2] - time[1]) + p[2] * (t - time[1]) / (time[2] - time[1]);
        double l23 = p[2] * (time[3] - t) / (time[3] - time[2]) + p[3] * (t - time[2]) / (time[3] - time[2]);
        double l012 = l01 * (time[2] - t) / (time[2] - time[0]) + l12 * (t - time[0]) / (time[2] - time[0]);
        double l123 = l12 * (time[3] - t) / (time[3] - time[1]) + l23 * (t - time[1]) / (time[3] - time[1]);
        return l012 * (time[2] - t) / (time[2] - time[1]) + l123 * (t - time[1]) / (time[2] - time[1]);
    }

    // smooth an array of track coordinates
    public static List smoothTrack(List TrackDataList, int pointsPerSegment) throws Exception{
    	// move all the points over to a new (cloned) list for return
    	List<TrackData> points = new ArrayList<TrackData>();
    	
    	// Each point is rebuilt, so adding helper points below never changes the caller's list.
    	for(TrackData pair : (List<TrackData>)TrackDataList){
            points.add(new TrackData(pair.getDistance(), pair.getPosx(), pair.getPosy()));    		
    	}
    	
        if ( pointsPerSegment < 2 ) {
            throw new Exception ("The pointsPerSegment parameter must be greater than 2, since 2 points is just the linear segment.");
        }

        // special case for arrays that are too small to smooth
        if (points.size() < 3){
        	// Lists of zero to two points come back as copies, unsmoothed.
        	return points;
        }

        // closed track: begin and end are (almost) on the same coordinate
        if (Math.abs(points.get(0).getPosx() - points.get(points.size() - 1).getPosx()) < 5 &&
        	Math.abs(points.get(0).getPosy() - points.get(points.size() - 1).getPosy()) < 5) {
        	// Add additional points to both the begining and end for spine
        	// interpolation. The additional points are used for interpolation
        	// but not included in the returned data
            TrackData begin = new TrackData(points.get(1));
            // begin was copied before this insert because index 1 shifts afterwards; size() - 2 is
            // read before the insert, so this is the original second-to-last point.
            points.add(0, new TrackData(points.get(points.size() - 2)));
            points.add(begin);
        } else {
            // calculate new points at the start
        	double x0 = points.get(1).getPosx() - points.get(0).getPosx();
        	double y0 = points.get(1).getPosy() - points.get(0).getPosy();
        	double td0 = points.get(1).getDistance() - points.get(0).getDistance();

            // Reflects point 1 through point 0, e.g. x values 0 and 10 give a helper at x -10;
            // distance is extended the same way, and the end helper mirrors this.
            double x = points.get(0).getPosx() - x0;
            double y = points.get(0).getPosy() - y0;
        	double td = points.get(0).getDistance() - td0;

        	// Add a new point against the start and end for spline interpolation
        	TrackData begin = new TrackData((int)td, (float)x, (float)y);

        	// now the end of the Track
            x0 = points.get(points.size() - 1).getPosx() - points.get(points.size() - 2).getPosx();
            y0 = points.get(points.size() - 1).getPosy() - points.get(points.size() - 2).getPosy();
            td0 = points.get(points.size() - 1).getDistance() - points.get(points.size() - 2).getDistance();
            x = points.get(points.size() - 1).getPosx() + x0;
            y = points.get(points.size() - 1).getPosy() + y0;
            td = points.get(points.size() - 1).getDistance() + td0;
            
        	TrackData end = new TrackData((int)td, (float)x, (float)y);
        	// add the new coords
        	points.add(0, begin);
        	points.add(end);
        }
        // smooth now
        List newPoints = new ArrayList<TrackData>();
        // The list now holds n + 2 points, so n - 1 segments run, each between points i + 1 and i
        // + 2; 5 points give 4 segments.
        for (int i = 0; i < points.size() - 3; i++) {
        	List segmentPoints = interpolateSegment(points, i, pointsPerSegment);
			// If we already have data, we remove the first point (unless
			// it's the first segment) so we don't have duplicate points.
			if (newPoints.size() > 0)
				segmentPoints.remove(0);
        	// With k points per segment the result holds (n - 1)(k - 1) + 1 points; 5 points and k
        	// = 10 give 37.
        	newPoints.addAll(segmentPoints);
        }
		return newPoints;
    }
    
    /**
     * Uses points offset to offset + 3 and returns count points from offset + 1 to offset + 2;
     * both ends are the list's own objects, inner points are new.
     */
    private static List interpolateSegment(List points, int offset, int count) {
    	List pointsArray = new ArrayList<TrackData>();
        double []x = new double[4];
        double []y = new double[4];
        double []td = new double[4];
        double []time = new double[4];

        // These are the actual X, Y values that we will pass to the
        // interpolate method
        for (int i = 0; i < 4; i++) {
        	TrackData pair = (TrackData)points.get(i + offset);
            x[i] = pair.getPosx();
            y[i] = pair.getPosy();
            td[i] = pair.getDistance();
        	// This is the 4 squidgies. They match up 1:1 with X, Y values.
        	time[i] = i;
        }
        
        // space the knots by the square root of the distance between the points
        double total = 0;
        for (int i = 1; i < 4; i++) {
        	double tmp = Math.pow((x[i] - x[i -1]) * (x[i] - x[i -1])
        			+ (y[i] - y[i -1]) * (y[i] - y[i -1]), .25);
        	total += tmp;
        	// pow(d squared, 0.25) is the square root of the chord length; time[0] stays 0 and
        	// later knots accumulate it.
        	time[i] = total;
        }
        
        // generate interpolation points between the center 2 cardinal points.
        // this is only for the second curve.
        double start = time[1] ;
        double end = time[2];
        double range = end - start;
        int times = count -1;
        pointsArray.add(points.get(offset+1));
        // loop through, create the interpolated points
        for (int i = 1; i < times; i++) {
        	// Stamps split the middle interval evenly; count 4 gives times 3 and stamps at one
        	// third and two thirds of the way.
        	double stamp = (start + (i * range / times));
        	// Calculate the point for this time stamp.
            double linex = interpolate(x, time, stamp);
            double liney = interpolate(y, time, stamp);
            // Distance is splined over the same spatial knots and truncated to int when stored.
            double linetd = interpolate(td, time, stamp);

        	// add the generated coordinates to the segment
            pointsArray.add(new TrackData((int)linetd, (float)linex, (float)liney));
        }
        pointsArray.add(points.get(offset+2));
        return pointsArray;
    }    
}
