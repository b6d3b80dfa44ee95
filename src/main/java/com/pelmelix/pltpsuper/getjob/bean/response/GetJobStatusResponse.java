package com.pelmelix.pltpsuper.getjob.bean.response;

/**
 * 接活状态，与 core 的同名应答相同（接活页用这个包里的名字）
 */
public class GetJobStatusResponse extends com.pelmelix.core.net.model.user.response.GetJobStatusResponse {
}
