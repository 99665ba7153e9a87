package com.iflytek.speech.msc;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.speech.msc.audio.SceneType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;

public class MscConfig {
	private Context appContext;
	private int eosTimeout = 3000;
	private String sessionId;
	private String appId;
	private int scene = 0;
	private String downFrom;
	private String serverUrl = null;
	private String telNumber;
	private String authId;
	private String grammarText = null;
	private String smsParams = null;
	private boolean sessionFlag = false;
	private boolean wbestEnabled = false;
	private boolean dwaEnabled = false;
	private boolean acpEnabled = false;
	private boolean prsEnabled = false;

	private static final String CONFIG_PATH = File.separator + "sdcard"
			+ File.separator + "iFlytekIME.cfg";

	public MscConfig(Context context) {
		this.appContext = context.getApplicationContext();
	}

	public final String buildInitParams(String appId, int timeout,
			String cloudUrl) {
		this.appId = appId;

		StringBuilder initParamsBuilder = new StringBuilder();
		initParamsBuilder.append("ver=");
		initParamsBuilder.append(NetworkUtils.getVersion());
		initParamsBuilder.append(",");
		initParamsBuilder.append("downfrom=");
		initParamsBuilder.append(this.downFrom);
		initParamsBuilder.append(",");
		initParamsBuilder.append("net_type=");
		initParamsBuilder.append(NetworkUtils.getNetworkType().toString());
		initParamsBuilder.append(",");
		initParamsBuilder.append("net_subtype=");
		initParamsBuilder.append(NetworkUtils.getNetworkSubtype());
		initParamsBuilder.append(",");
		initParamsBuilder.append("vad_enable=false,auth=1,");
		initParamsBuilder.append("dvc=");
		initParamsBuilder.append(NetworkUtils.getImei());
		initParamsBuilder.append("|");
		initParamsBuilder.append(this.getSessionId());
		initParamsBuilder.append(",");
		initParamsBuilder.append("imei=");
		initParamsBuilder.append(NetworkUtils.getImei());
		initParamsBuilder.append(",");
		String imsi = NetworkUtils.getImsi();
		if (!TextUtils.isEmpty(imsi)) {
			initParamsBuilder.append("imsi=");
			initParamsBuilder.append(imsi);
			initParamsBuilder.append(",");
		}
		initParamsBuilder.append("sid=");
		initParamsBuilder.append(this.getSessionId());
		initParamsBuilder.append(",");
		initParamsBuilder.append("tel_number=");
		initParamsBuilder.append(TextUtils.isEmpty(this.telNumber) ? null
				: this.telNumber);
		initParamsBuilder.append(",");
		initParamsBuilder.append("appid=");
		initParamsBuilder.append(appId);
		initParamsBuilder.append(",");

		StringBuilder brandBuilder = new StringBuilder();
		String manu = getBuildProperty("MANUFACTURER");
		if (manu != null) {
			brandBuilder.append(",");
			brandBuilder.append("osmanufact=");
			brandBuilder.append(manu);
		}
		String model = getBuildProperty("MODEL");
		if (model != null) {
			brandBuilder.append(",");
			brandBuilder.append("osmodel=");
			brandBuilder.append(model);
		}
		String product = getBuildProperty("PRODUCT");
		if (product != null) {
			brandBuilder.append(",");
			brandBuilder.append("osproduct=");
			brandBuilder.append(product);
		}
		brandBuilder.append(",");
		brandBuilder.append("osversion=");
		brandBuilder.append(android.os.Build.VERSION.RELEASE);
		brandBuilder.append(",");
		brandBuilder.append("ossystem=Android");

		initParamsBuilder.append(brandBuilder.toString());
		initParamsBuilder.append(",");

		if (!TextUtils.isEmpty(this.telNumber)) {
			initParamsBuilder.append("tel_number=");
			initParamsBuilder.append(this.telNumber);
			initParamsBuilder.append(",");
		}

		this.serverUrl = cloudUrl;
		if (!TextUtils.isEmpty(this.serverUrl)) {
			initParamsBuilder.append("server_url=");
			initParamsBuilder.append(this.serverUrl);
			initParamsBuilder.append(",");
		}
		if (!TextUtils.isEmpty(this.authId)) {
			initParamsBuilder.append("auth_id_usr=");
			initParamsBuilder.append(this.authId);
			initParamsBuilder.append(",");
		}
		initParamsBuilder.append("timeout=");
		initParamsBuilder.append(timeout);
		initParamsBuilder.append("\u0000");

		if (NewsLog.isEnabled()) {
			NewsLog.debug("SPEECH_MscConfig",
					"init param = " + initParamsBuilder.toString());
		}

		return initParamsBuilder.toString();
	}

	public String buildSessionParams(String asrEngine, int sampleRate,
			int timeout, int idleTimeout) {
		StringBuilder sessionParamsBuilder = new StringBuilder();
		sessionParamsBuilder.append("net_type=");
		sessionParamsBuilder.append(NetworkUtils.getNetworkType().toString());
		sessionParamsBuilder.append(",");
		sessionParamsBuilder.append("net_subtype=");
		sessionParamsBuilder.append(NetworkUtils.getNetworkSubtype());
		sessionParamsBuilder.append(",");
		sessionParamsBuilder.append("timeout=");
		sessionParamsBuilder.append(timeout);
		sessionParamsBuilder.append(",");
		sessionParamsBuilder.append("lafr_timeout=");
		sessionParamsBuilder.append(idleTimeout);
		sessionParamsBuilder.append(",");
		sessionParamsBuilder.append("eos=");
		sessionParamsBuilder.append(this.eosTimeout);
		sessionParamsBuilder.append(",");
		sessionParamsBuilder.append("imei=");
		sessionParamsBuilder.append(NetworkUtils.getImei());
		sessionParamsBuilder.append(",");
		String imsi = NetworkUtils.getImsi();
		if (!TextUtils.isEmpty(imsi)) {
			sessionParamsBuilder.append("imsi=");
			sessionParamsBuilder.append(imsi);
			sessionParamsBuilder.append(",");
		}
		sessionParamsBuilder.append("sid=");
		sessionParamsBuilder.append(this.getSessionId());
		sessionParamsBuilder.append(",");
		if (!TextUtils.isEmpty(this.authId)) {
			sessionParamsBuilder.append("auth_id_usr=");
			sessionParamsBuilder.append(this.authId);
			sessionParamsBuilder.append(",");
		}
		sessionParamsBuilder.append("prs=");
		sessionParamsBuilder.append(this.prsEnabled ? 1 : 0);
		sessionParamsBuilder.append(",");
		if (this.wbestEnabled) {
			sessionParamsBuilder.append("wbest=4");
			sessionParamsBuilder.append(",");
		}
		if (this.dwaEnabled) {
			sessionParamsBuilder.append("dwa=1");
			sessionParamsBuilder.append(",");
		}
		if (this.acpEnabled) {
			sessionParamsBuilder.append("acp=1");
			sessionParamsBuilder.append(",");
		}
		if (this.scene == 19 || this.scene == 20) {
			sessionParamsBuilder.append("vaclientver=");
			sessionParamsBuilder.append(NetworkUtils.getVersion());
			sessionParamsBuilder.append(",");
			sessionParamsBuilder.append("vuid=");
			sessionParamsBuilder.append(this.getSessionId());
			sessionParamsBuilder.append(",");
		}

		if (SceneType.sms.toString().equals(asrEngine)) {
			String smsParam = null;
			switch (this.scene) {
			case 1:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=cantonese16k\u0000";
				break;
			case 2:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=sms-en16k\u0000";
				break;
			case 3:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=lmz16k\u0000";
				break;
			case 4:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=henanese16k\u0000";
				break;
			case 5:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=dongbeiese16k\u0000";
				break;
			case 6:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=tianjinese16k\u0000";
				break;
			case 7:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=changshanese16k\u0000";
				break;
			case 8:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=shandongnese16k\u0000";
				break;
			case 9:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=wuhanese16k\u0000";
				break;
			case 10:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=hefeinese16k\u0000";
				break;
			case 11:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=nanchangnese16k\u0000";
				break;
			case 12:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=minnanese16k\u0000";
				break;
			case 13:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=shanxinese16k\u0000";
				break;
			case 14:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=nankinese16k\u0000";
				break;
			case 15:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=taiyuanese16k\u0000";
				break;
			case 16:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=shanghainese16k\u0000";
				break;
			case 17:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=guizhounese16k\u0000";
				break;
			case 18:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=hakkanese16k\u0000";
				break;
			case 19:
				if (!TextUtils.isEmpty(this.authId)) {
					smsParam = "sch=1,vascn=translation,from=zh,to=en,ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=sms-vip16k\u0000";
				} else {
					smsParam = "sch=1,vascn=translation,from=zh,to=en,ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=sms16k\u0000";
				}
				break;
			case 20:
				smsParam = "sch=1,vascn=translation,from=en,to=zh,ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=sms-en16k\u0000";
				break;
			case 21:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=yunnanese16k\u0000";
				break;
			case 22:
				smsParam = "ssm=1,sub=iat,clg=1,auf=audio/L16;rate=16000,ent=gray16k\u0000";
				break;
			case 23:
				smsParam = "ssm=1,sub=src,auf=audio/L16;rate=16000,ent=sms16k,dsc=1,scm=idr\u0000";
				break;
			case 24:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000\u0000";
				break;
			case 25:
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=sms-vip16k\u0000";
			}

			if (smsParam == null)
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=16000,ent=sms16k\u0000";
			if (sampleRate != 16000) {
				smsParam = "ssm=1,sub=iat,auf=audio/L16;rate=8000,ent=sms8k\u0000";
			}
			if (this.smsParams != null)
				smsParam = this.smsParams;
			else {
				loadSmsConfig();
				if (this.smsParams != null)
					smsParam = this.smsParams;
			}
			sessionParamsBuilder.append(smsParam);
			if (NewsLog.isEnabled())
				NewsLog.debug("SPEECH_MscConfig", "sessBegin param = "
						+ sessionParamsBuilder.toString());

			asrEngine = sessionParamsBuilder.toString();
		}

		return asrEngine;
	}

	public final String buildGrammar() {
		String sessionParams = "\u0000";

		if (this.scene == 24) {
			sessionParams = "<english>sms-en16k</english><chinese>sms16k</chinese>";
		}

		if (NewsLog.isEnabled()) {
			NewsLog.debug("SPEECH_MscConfig", "sessBegin grammar = "
					+ sessionParams);
		}
		return sessionParams;
	}

	private static String getBuildProperty(String path) {
		String result = null;
		try {
			Field f = android.os.Build.class.getField(path);
			Object obj = new android.os.Build();
			if (f != null) {
				result = f.get(obj).toString();
			}
		} catch (Exception e) {
		}

		return result;
	}

	// Reads optional SmsGrammar / SmsParams overrides from a config file on the sdcard.
	private void loadSmsConfig() {
		File cfgFile = new File(CONFIG_PATH);
		if (cfgFile.exists()) {
			byte[] fileContent = new byte[1024];
			FileInputStream inputStream = null;
			try {
				inputStream = new FileInputStream(cfgFile);
				inputStream.read(fileContent);
			} catch (FileNotFoundException e) {
				if (NewsLog.isEnabled())
					NewsLog.debug("MscConfig", "GetServerCfg"
							+ " FileNotFoundException", e);
			} catch (IOException e) {
				if (NewsLog.isEnabled())
					NewsLog.debug("MscConfig", "GetServerCfg" + " IOException",
							e);
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e) {
				}
			}
			String logData = new String(fileContent);
			String[] logLines = logData.split("\r\n");

			for (int ii = 0; ii < logLines.length; ii++) {
				int pos;
				if (-1 != logLines[ii].indexOf("SmsGrammar")) {
					pos = logLines[ii].indexOf("=");
					if (-1 != pos) {
						this.grammarText = logLines[ii].substring(pos + 1);

						this.grammarText = this.grammarText.trim() + "\u0000";
					}
				} else if (-1 != logLines[ii].indexOf("SmsParams")) {
					pos = logLines[ii].indexOf("=");
					if (-1 != pos) {
						this.smsParams = logLines[ii].substring(pos + 1);

						this.smsParams = this.smsParams.trim() + "\u0000";
					}
				}
			}
		}
	}

	public final void resetScene() {
		this.scene = 0;
	}

	public final int getScene() {
		return this.scene;
	}

	public final void setDwaEnabled(boolean enabled) {
		this.dwaEnabled = enabled;
	}

	public final String getSessionId() {
		return TextUtils.isEmpty(this.sessionId) ? null : this.sessionId;
	}

	public final void setSessionId(String sid) {
		this.sessionId = sid;
	}

	public final void setTelNumber(String telMo) {
		this.telNumber = telMo;
	}

	public final void disablePrs() {
		this.prsEnabled = false;
	}

	public final void setDownFrom(String fromStr) {
		this.downFrom = fromStr;
	}

	public final void disableAcp() {
		this.acpEnabled = false;
	}
}
