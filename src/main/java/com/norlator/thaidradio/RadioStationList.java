/*
 * Holds a built-in catalog of radio stations, filled in a fixed order by the constructor. Each
 * call to addStation keeps two raw lists in step: stationNames gets the first argument and
 * stations gets a Station built from all four, so index i in one list matches index i in the
 * other.
 */
package com.norlator.thaidradio;

import java.util.ArrayList;

public class RadioStationList {
	/**
	 * Raw list, so its elements come back as Object and readers must cast them to String.
	 */
	ArrayList stationNames = new ArrayList();
	/**
	 * Parallel to stationNames; elements are Station objects that also need a cast when read.
	 */
	ArrayList stations = new ArrayList();

	/**
	 * The order of these calls fixes each station's index, so reordering or inserting a line
	 * shifts the index of every station after it. Strings are kept exactly as written, including
	 * the trailing spaces in some names, and an empty second argument is passed on unchanged.
	 */
	public RadioStationList(){
		addStation("94 EFM","Great Gossip,Great Music","rtsp://203.146.251.6/live/efm.sdp","ico/efm94.png");
		addStation("Greenwave","","rtsp://203.146.251.6/live/green.sdp","ico/green.jpg");
		addStation("Hot 915","Live! and Share","rtsp://203.146.251.6/live/hot.sdp","ico/hot.jpg");
		addStation("Chill 89","chill listening station","rtsp://203.146.251.6/live/chill.sdp","ico/chill.jpg"); 
		addStation("SEED 97.5 fm","SEED เมล็ดพันธุ์ใหม่ของคนวัยมันส์","http://122.155.18.154:8000/fm975","ico/seedfm.png");
		addStation("Cool 93 Fahrenheit","","http://203.150.224.142:8100/","ico/cool93.png");
		addStation("103 LikeFM","Social Network Radio ชอบ Like กด Like","http://radio2.serverradio.net:8078/","ico/likefm.png");
		addStation("95.5 Virgin Hitz","No.1 HIT MUSIC STATION","http://202.44.54.186:8955","ico/virginhitz.png");
		addStation("Easy FM 105.5 ","No.1 FOR INTERNATIONAL HITS","http://202.44.54.186:8105","ico/easyfm105.jpg");
		addStation("96 สปอร์ตเรดิโอ","คลื่นกีฬาและสาระบันเทิง","http://202.162.77.38:8000/SportRadio","ico/sport96.png");
		addStation("99 Active Radio ","คลื่นเมืองไทยแข็งแรง","http://122.155.18.154:8000/fm99","ico/99activeradio.png");
		addStation("CityLife 93.75","The greatest Music 24 Hours a day","http://202.170.122.148:8075/","ico/citilife.png");
		addStation("LifeupMusic","www.lifeupmusic.com","http://server1.thairadioservice.com:8202/","ico/lifeup.png");
		addStation("LoveRadio 93.75","คลื่นคนรักเสียงเพลง","http://icecast.piesoft.net:8000/loveradio","ico/loveradio.png");
		addStation("สนุก 94.5","คลื่นสนุกสุขนิยม","http://radio.fmman.com:9046","ico/sanook.png");
		addStation("CityLive","FM 104.25 ChiangMai","http://202.170.120.223:9021/","ico/citylive.jpg");
		addStation("JKPOPTV","","http://27.254.46.196:1863/","ico/jkpop.png");
		addStation("Wink Radio","","http://202.183.167.209:8000/","ico/wink.png");
		addStation("IRadio","","http://server4.10gbradio.com:8101","ico/iradio.png");
		addStation("POP Radio","สถานีออนไลน์ โดนทุกเต๊ป","http://103.22.182.102:8630","ico/popradio.png");
		addStation("Sunshine พัทยา","FM107.75 Mhz","http://icecast.piesoft.net:8000/pat128","ico/sunshinehaipat.png");
		addStation("Sunshine หาดใหญ่","FM103 Mhz","http://icecast.piesoft.net:8000/song128","ico/sunshinehadyai.png");
		addStation("Sunshine ภูเก็ต","FM 96.75 Mhz","http://iradio.piesoft.net:8000/phu128","ico/sunshinephuket.png");
		addStation("Met107fm","","http://122.155.18.154:8000/fm107","ico/met107radio.jpg");
		addStation("Underground Bangkok","","http://ubradio.net:8300/","ico/ub.png");
		addStation("YES 93.5","","http://radio.spicymkt.com:8626/","ico/yesfm.png");
		addStation("FM 95 ลูกทุ่งมหานคร","","http://122.155.18.154:8000/fm95","ico/looktung.png");
		addStation("สถานีวิทยุจุฬาฯ 101.5 ","คลื่นความรู้สู่ประชาชน FM","http://161.200.134.5/curadiolive128","ico/chula.png");
		addStation("คลื่นความคิด ","96.5 fm","http://122.155.18.154:8000/fm965","ico/kidfm.png");
		addStation("Thai PBS","","http://203.189.117.11:8000/liveradio1","ico/thaipbs.png");
		addStation("คลื่นข่าว FM 100.5","ข่าวและสาระ","http://122.155.18.154:8000/fm1005","ico/news105.png");
        addStation("Voice TV Radio","","http://livemobile.voicetv.co.th:8000","ico/voicetv.png");
	}

	/**
	 * No check is made for duplicates or empty values, so adding the same name twice gives two
	 * entries at different indexes. Both lists grow by exactly one on each call, which keeps their
	 * indexes aligned.
	 */
	public void addStation(String info, String title,String url,String iconpath){
		Station station = new Station(info, title, url,iconpath);
		stationNames.add(info);
		stations.add(station);
	}

}
